package interstitial;

import android.app.Activity;

import com.ads.jp.admob.AppOpenManager;
import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads2.InterstitialAdManager;

/**
 * The full-screen events of an interstitial that a screen shows from its own holder: a click is
 * counted for the ad's unit; once the ad is dismissed or fails to show, the loading dialog closes
 * and the callback goes on.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final c_2 callback;
    public final InterstitialAd ad;

    public InterstitialContentCallback(InterstitialAdManager manager, Activity activity, c_2 callback, InterstitialAd ad) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        c_2.t(activity, ad.getAdUnitId());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.getInstance().interstitialShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.getInstance().interstitialShowing = false;
        callback.J();
        callback.A();
        closeDialog();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenManager.getInstance().interstitialShowing = false;
        callback.C(error);
        callback.J();
        closeDialog();
    }

    private void closeDialog() {
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
    }
}
