/*
 * Reacts to an interstitial's full-screen events. A click is reported with the ad's unit id, and
 * showing the ad sets the interstitialShowing flag on the AppOpenManager singleton. Both dismissal
 * and a failure to show clear that flag, tell the callback, and dismiss the manager's loading
 * dialog.
 */
package interstitial;

import android.app.Activity;

import com.ads.jp.admob.AppOpenManager;
import callbacks.BaseAdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialAdManager;

/**
 * The full-screen events of an interstitial that a screen shows from its own holder: a click is
 * counted for the ad's unit; once the ad is dismissed or fails to show, the loading dialog closes
 * and the callback goes on.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final BaseAdCallback callback;
    public final InterstitialAd ad;

    public InterstitialContentCallback(InterstitialAdManager manager, Activity activity, BaseAdCallback callback, InterstitialAd ad) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        BaseAdCallback.reportClick(activity, ad.getAdUnitId());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.getInstance().interstitialShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal the next action runs before onAdClosed, and the dialog closes last.
        AppOpenManager.getInstance().interstitialShowing = false;
        callback.onNextAction();
        callback.onAdClosed();
        closeDialog();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failure to show reports the error first and then moves the flow on with onNextAction;
        // onAdClosed is not called on this path.
        AppOpenManager.getInstance().interstitialShowing = false;
        callback.onAdFailedToShow(error);
        callback.onNextAction();
        closeDialog();
    }

    private void closeDialog() {
        // The dialog may be null when none was put up, so it is checked before it is dismissed.
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
    }
}
