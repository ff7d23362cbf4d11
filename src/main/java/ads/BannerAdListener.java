/*
 * Reacts to banner ad events by swapping a shimmer placeholder for the ad container: on load the
 * shimmer stops and hides and the container shows, and on failure both are hidden. Paid events and
 * clicks are reported through BaseAdCallback's static helpers with the fixed ad unit id. A click
 * also sets AppOpenManager's adClicked flag when the manager is enabled.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ads.jp.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import callbacks.BaseAdCallback;

public final class BannerAdListener extends AdListener {
    public final InterstitialAdManager manager;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final AdView adView;
    public final String adUnitId;
    public final BaseAdCallback callback;

    public BannerAdListener(
            InterstitialAdManager manager,
            ShimmerFrameLayout shimmerLayout,
            FrameLayout adContainer,
                            AdView adView) {
        this.manager = manager;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.callback = null;
        this.adView = adView;
        // The ad unit id is fixed here rather than read from adView, and it is the id that the
        // paid and click reports carry.
        this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        shimmerLayout.stopShimmer();
        // On failure the container and the shimmer are hidden together, so no part of the banner
        // slot stays on screen.
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        if (callback != null) {
            callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d("AcmeAds", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);

        if (adView != null) {
            // The paid listener is registered only after a load, and it reads the adapter class
            // name again at each paid event.
            adView.setOnPaidEventListener(adValue ->
                    BaseAdCallback.reportPaidEvent(manager.context, adValue, adUnitId,
                            adView.getResponseInfo().getMediationAdapterClassName()));
        }

        if (callback != null) {
            callback.getClass();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (callback != null) {
            callback.getClass();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (manager.enabled) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (callback != null) {
            callback.onAdClicked();
            Log.d("AcmeAds", "onAdClicked");
        }
        // The click report is sent whether or not a callback is present.
        BaseAdCallback.reportClick(manager.context, adUnitId);
    }
}
