/*
 * Bridges the Mobile Ads interstitial load callback to the app's BaseAdCallback. On success it
 * forwards the ad and then attaches a paid-event listener; on failure it forwards the error
 * unchanged. The context kept here is the one used for revenue reports whenever the loaded ad
 * later earns.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import callbacks.BaseAdCallback;

/** Passes an interstitial load's outcome to the callback and reports the loaded ad's paid events. */
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final BaseAdCallback callback;
    public final Context context;

    public InterstitialLoadHandler(InterstitialAdManager manager, BaseAdCallback callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        callback.onInterstitialLoad(interstitialAd);
        // Each paid event reports its value along with the ad's unit id and the name of the
        // mediation adapter class that served it. Both are read when the event fires, not when the
        // ad loads.
        interstitialAd.setOnPaidEventListener(adValue ->
                BaseAdCallback.reportPaidEvent(context, adValue, interstitialAd.getAdUnitId(),
                        interstitialAd.getResponseInfo().getMediationAdapterClassName()));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdFailedToLoad(loadAdError);
    }
}
