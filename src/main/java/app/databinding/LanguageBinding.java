/*
 * Finds the language screen's views once by id and wraps the included shimmer placeholder in a
 * binding of its own, built through BindingFactory; the binding hooks are empty.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.wallpaper.firework.simulator.R;

import base.BindingFactory;

/** Binding of activity_language: the done icon, the language list and the native ad frame. */
public class LanguageBinding extends ViewDataBinding {
    public final ImageView icDone;
    public final RecyclerView rvLanguage;
    public final FrameLayout frAds;
    public final ShimmerFrameBaseBinding adLayout;

    public LanguageBinding(View root) {
        super(root, 0, null);
        icDone = root.findViewById(R.id.ic_done);
        rvLanguage = root.findViewById(R.id.rv_language);
        frAds = root.findViewById(R.id.fr_ads);
        // The ad_layout view must be the root of ads_shimmer_native_large, a ShimmerFrameLayout,
        // or the factory's cast fails. The factory's result must also be a ShimmerFrameBaseBinding
        // for the cast here to succeed.
        adLayout = (ShimmerFrameBaseBinding) BindingFactory.create(R.layout.ads_shimmer_native_large, root.findViewById(R.id.ad_layout));
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
