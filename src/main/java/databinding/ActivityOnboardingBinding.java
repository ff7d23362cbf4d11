/*
 * Looks up the onboarding screen's views once, in the constructor, and keeps them in final fields;
 * the nested ad layout gets its own binding from BindingFactory. The data binding hooks are empty
 * because no variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belvarex.wallpaper.firework.simulator.R;

import app.databinding.ShimmerFrameBaseBinding;
import base.BindingFactory;

/** Binding of activity_onboarding: the slides' pager, Skip and Next, and the native ad frame. */
public class ActivityOnboardingBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final TextView tvSkip, btnNext;
    public final FrameLayout frAds;
    public final ShimmerFrameBaseBinding adLayout;

    public ActivityOnboardingBinding(View root) {
        super(root, 0, null);
        // findViewById gives null for an id not found under root, which would leave that field
        // null.
        viewPager = root.findViewById(R.id.view_pager);
        tvSkip = root.findViewById(R.id.tv_skip);
        btnNext = root.findViewById(R.id.btn_next);
        frAds = root.findViewById(R.id.fr_ads);
        // The cast only holds if BindingFactory returns a ShimmerFrameBaseBinding for the large
        // native shimmer layout; otherwise the constructor throws ClassCastException.
        adLayout = (ShimmerFrameBaseBinding) BindingFactory.create(R.layout.ads_shimmer_native_large, root.findViewById(R.id.ad_layout));
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the binding never asks to be run again.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
