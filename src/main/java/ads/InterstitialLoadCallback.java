/*
 * Passes load results on to InterstitialAdManager. A loaded ad is stored and is shown at once if
 * pendingShow is set. A load failure reports onNextAction and cancels the pending timeout. Both
 * paths are ignored once timedOut is set, so a late result cannot act after the deadline path has
 * run.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;
import callbacks.AdCallback;
import callbacks.BaseAdCallback;

public final class InterstitialLoadCallback extends BaseAdCallback {
    public final InterstitialAdManager manager;
    public final boolean showAd;
    public final Context context;
    public final BaseAdCallback callback;

    public InterstitialLoadCallback(InterstitialAdManager manager, Context context, AdCallback callback) {
        this.manager = manager;
        this.showAd = true;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoad(InterstitialAd interstitial) {
        if (manager.timedOut) return;

        if (interstitial != null) {
            manager.interstitialAd = interstitial;
            if (manager.pendingShow) {
                if (showAd) {
                    manager.showAd((BaseActivity) context, callback);
                } else {
                    callback.getClass();
                }
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (manager.timedOut) return;

        if (callback != null) {
            callback.onNextAction();
            // Removing the timeout task stops it from later running the deadline path and
            // reporting onNextAction a second time.
            if (manager.handler != null && manager.timeoutTask != null) {
                manager.handler.removeCallbacks(manager.timeoutTask);
            }
            callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // Show failures are not gated on timedOut, unlike the load results.
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
    }
}
