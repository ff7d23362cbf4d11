/*
 * A lazily created, process-wide singleton that starts native ad loads through the Mobile Ads
 * AdLoader and later swaps an ad view into a screen's frame. loadNative reports each outcome only
 * to the BaseAdCallback it is given. show is called afterwards with an ad from such a callback,
 * and because it changes views it must run on the UI thread.
 */
package admanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import callbacks.BaseAdCallback;
import com.belvarex.wallpaper.firework.simulator.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import admodel.NativeAdItem;
import adsettings.AdSettings;

/** Loads the native ads into their slots and shows them in the screens' ad frames. */
public final class AdManager {
    private static AdManager instance;
    public final AdSettings config = new AdSettings();

    /**
     * synchronized, so two threads calling this first at the same moment still share one instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Loads a native ad and tells the listener of the ad or of the failure. */
    public void loadNative(Context context, String adUnitId, int layoutId, BaseAdCallback listener) {
        // Each call builds a new loader and sends one request; nothing is cached, so every call
        // starts another load.
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> listener.onNativeAdLoaded(new NativeAdItem()))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailedToLoad(error);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Puts the native ad's view in the frame in place of the shimmer placeholder. */
    public void show(Activity activity, NativeAdItem ad, FrameLayout frame, ShimmerFrameLayout shimmer) {
        // The frame is passed as parent only for layout params; with attach false the view is
        // added exactly once below, after the frame is cleared.
        View adView = activity.getLayoutInflater().inflate(R.layout.layout_native_home, frame, false);
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
        // The shimmer is stopped and hidden, so once the ad is in the frame the placeholder
        // neither animates nor takes space.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
