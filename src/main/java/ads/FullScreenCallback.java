/*
 * Routes full-screen ad events for two kinds of owner, chosen by the constructor. Kind 0 pairs an
 * InterstitialAdManager with a BaseAdCallback. For kind 0, dismissal and show failure clear the
 * manager's ad and showing state, dismiss its loading dialog and report to the callback. Show and
 * dismissal also toggle AppOpenManager's interstitialShowing flag. Kind 1 pairs a mediation
 * adapter with its MediationInterstitialListener, and open and close events are forwarded to that
 * listener with the adapter as argument.
 */
package ads;

import android.app.Dialog;

import com.ads.jp.admob.AppOpenManager;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import callbacks.BaseAdCallback;

// 全屏内容回调 - 处理广告显示与关闭事件
public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Set to 0 or 1 by the constructors; every method treats any value other than 0 as the
     * mediation path.
     */
    public final int kind;
    /**
     * source and target change roles by kind: for kind 0 target is the manager and source is the
     * callback, and for kind 1 source is the adapter and target is the listener.
     */
    public final Object source;
    public final Object target;

    public FullScreenCallback(InterstitialAdManager manager, BaseAdCallback callback) {
        this.kind = 0;
        this.target = manager;
        this.source = callback;
    }

    public FullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener)
    {
        this.kind = 1;
        this.source = adapter;
        this.target = listener;
    }

    @Override
    public void onAdClicked() {

        switch (kind) {
            case 0: {
                super.onAdClicked();
                InterstitialAdManager manager = (InterstitialAdManager) target;
                if (manager.enabled) {
                    AppOpenManager.getInstance().adClicked = true;
                }

                // The ad unit id is read from manager.interstitialAd, so that ad must still be set
                // when the click arrives.
                BaseAdCallback.reportClick(
                        manager.context,
                        manager.interstitialAd.getAdUnitId()
                );
                break;
            }
            default:
            {
                super.onAdClicked();
                break;
            }
        }
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                AppOpenManager.getInstance().interstitialShowing = false;
                InterstitialAdManager manager = (InterstitialAdManager) target;
                // Clearing the ad means a later showAd finds null and goes straight to
                // onNextAction until a new load stores another ad.
                manager.interstitialAd = null;
                BaseAdCallback callback = (BaseAdCallback) source;
                if (callback != null) {
                    // With closeOnDismiss set, onNextAction is skipped and only onAdClosed is
                    // called.
                    if (!manager.closeOnDismiss) {
                        callback.onNextAction();
                    }
                    // onAdClosed comes after onNextAction, so the next step starts before the
                    // close is reported.
                    callback.onAdClosed();
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // showing is cleared even when there is no callback, so a new show can begin.
                manager.showing = false;
                break;
            }
            default: {
                ((MediationInterstitialListener) target).onAdClosed((AbstractAdViewAdapter) source);
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                manager.interstitialAd = null;
                manager.showing = false;
                BaseAdCallback callback = (BaseAdCallback) source;
                if (callback != null) {
                    // Here the failure is reported before onNextAction, which is the reverse of
                    // the order used on dismissal.
                    callback.onAdFailedToShow(adError);
                    if (!manager.closeOnDismiss) {
                        callback.onNextAction();
                    }
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0: {
                super.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                // interstitialShowing stays true from here until dismissal clears it; a show
                // failure does not reset it.
                AppOpenManager.getInstance().interstitialShowing = true;
                ((InterstitialAdManager) target).showing = false;
                break;
            }
            default: {
                ((MediationInterstitialListener) target).onAdOpened((AbstractAdViewAdapter) source);
                break;
            }
        }
    }
}
