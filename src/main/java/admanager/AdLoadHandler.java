/*
 * Adapts a raw interstitial load to a callback that works with holders. On success the ad goes
 * into the given LoadedAd before the callback's onAdLoaded receives that same holder.
 */
package admanager;

import callbacks.BaseAdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admodel.LoadedAd;

/** Puts a loaded interstitial in its holder and hands the holder on; a failure is passed on as it is. */
public final class AdLoadHandler extends BaseAdCallback {
    public final LoadedAd holder;
    public final BaseAdCallback callback;

    public AdLoadHandler(LoadedAd holder, BaseAdCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoad(InterstitialAd ad) {
        // Stored first, so the holder's isReady is already true inside onAdLoaded.
        holder.interstitialAd = ad;
        callback.onAdLoaded(holder);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
