/*
 * A Runnable that shows a loaded interstitial over the given activity. If show throws, it
 * dismisses the manager's loading dialog when there is one and calls onNextAction, so the flow
 * continues without the ad.
 */
package interstitial;

import android.app.Activity;

import callbacks.BaseAdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialAdManager;

/**
 * Shows the interstitial once the loading dialog has been up a moment (kind 0, the only one the app
 * makes); if showing throws, the dialog closes and the callback goes on without the ad.
 */
public final class ShowInterstitialTask implements Runnable {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final BaseAdCallback callback;
    public final InterstitialAd ad;
    public final int kind;

    public ShowInterstitialTask(InterstitialAdManager manager, Activity activity, BaseAdCallback callback, InterstitialAd ad, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Only an exception from show is handled here; the later events of a shown ad are left
            // to whatever content callback the ad carries.
            ad.show(activity);
        } catch (Exception e) {
            if (manager.loadingDialog != null) {
                manager.loadingDialog.dismiss();
            }
            callback.onNextAction();
        }
    }
}
