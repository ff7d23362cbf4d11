/*
 * Handles interstitial load-failure and click events from the ad SDK by forwarding them to the
 * stored BaseAdCallback. A click also sets AppOpenManager's adClicked flag when the manager is
 * enabled, and it is reported with this listener's context and ad unit id.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ads.jp.admob.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import events.AdEventCallback;
import callbacks.BaseAdCallback;

public final class InterstitialAdListener extends AdListener {
    public final InterstitialAdManager manager;
    public final BaseAdCallback callback;
    public final Context context;
    public final String adUnitId;

    public InterstitialAdListener(InterstitialAdManager manager, AdEventCallback callback, Context context, String adUnitId) {
        this.manager = manager;
        // The AdEventCallback is stored as a BaseAdCallback, so it has to be assignable to that
        // type.
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        callback.onAdFailedToLoad(loadAdError);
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
        }
        // The click report is sent even when callback is null.
        BaseAdCallback.reportClick(context, adUnitId);
    }
}
