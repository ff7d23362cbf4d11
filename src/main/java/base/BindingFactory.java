/*
 * Maps a layout resource id to the hand-written binding class for it and builds that binding over
 * a root view that is already inflated. Activities, the adapter base and other bindings call it
 * right after inflation. Each branch compares the id directly, and an unmapped id throws with the
 * resource name.
 */
package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvarex.wallpaper.firework.simulator.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.databinding.FavoritesBaseBinding;
import app.databinding.FireworksBaseBinding;
import app.databinding.GuideItemBinding;
import app.databinding.HomeItemBinding;
import app.databinding.LanguageBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.NativeAdLayoutBinding;
import app.databinding.NativeAdShimmerBinding;
import app.databinding.RateDialogBinding;
import app.databinding.SettingsBinding;
import app.databinding.SplashBinding;
import databinding.ActivityOnboardingBinding;

/** Creates the binding of each layout that a binding maps, for the view inflated from it. */
public final class BindingFactory {
    private BindingFactory() {
    }

    /**
     * root must be the view inflated from layoutId, because the bindings look children up by id
     * and get null for ids that are absent.
     */
    public static ViewDataBinding create(int layoutId, View root) {
        if (layoutId == R.layout.activity_splash) {
            return new SplashBinding(root);
        } else if (layoutId == R.layout.activity_language) {
            return new LanguageBinding(root);
        } else if (layoutId == R.layout.activity_onboarding) {
            return new ActivityOnboardingBinding(root);
        } else if (layoutId == R.layout.activity_main) {
            return new FavoritesBaseBinding(root);
        } else if (layoutId == R.layout.activity_firework) {
            return new FireworksBaseBinding(root);
        } else if (layoutId == R.layout.activity_setting) {
            return new SettingsBinding(root);
        } else if (layoutId == R.layout.item_firework_background) {
            return new HomeItemBinding(root);
        } else if (layoutId == R.layout.item_guide) {
            return new GuideItemBinding(root);
        } else if (layoutId == R.layout.item_language) {
            return new LanguageItemBinding(root);
        } else if (layoutId == R.layout.dialog_rate) {
            return new RateDialogBinding(root);
        } else if (layoutId == R.layout.ads_shimmer_native_large) {
            // The shimmer frame is the layout's root.
            return new NativeAdShimmerBinding(null, root, (ShimmerFrameLayout) root);
        } else if (layoutId == R.layout.layout_native_home) {
            // Same cast as the shimmer branch: the root of layout_native_home must also be a
            // ShimmerFrameLayout, or ClassCastException is thrown.
            return new NativeAdLayoutBinding(null, root, (ShimmerFrameLayout) root);
        }
        // getResourceName throws Resources.NotFoundException if layoutId names no resource, and
        // that exception then replaces this one.
        throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
