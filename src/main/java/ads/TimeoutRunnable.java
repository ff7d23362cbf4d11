package ads;

import android.content.Context;

import base.BaseActivity;
import callbacks.AdCallback;
import callbacks.BaseAdCallback;

/**
 * 延迟 Runnable：kind 为 0 时在广告未就绪时标记加载后显示，其他值为超时处理。
 */
public final class TimeoutRunnable implements Runnable {
    /**
     * With kind 0, a ready ad is shown or flagged to show on load. Kind 8, posted on resume, shows
     * an ad that loaded while the screen was away. Any other kind runs the timeout path.
     */
    public final int kind;
    public final InterstitialAdManager manager;
    public final boolean showAd;
    public final Context context;
    public final BaseAdCallback callback;

    public TimeoutRunnable(InterstitialAdManager manager, Context context, AdCallback callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.showAd = true;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (manager.interstitialAd != null) {
                    if (showAd) {
                        // context must be a BaseActivity, or this cast throws ClassCastException.
                        manager.showAd((BaseActivity) context, callback);
                    } else {
                        callback.getClass();
                    }
                } else {
                    // No ad yet, so pendingShow lets InterstitialLoadCallback.onInterstitialLoad
                    // show it when it arrives.
                    manager.pendingShow = true;
                }
                return;
            case 8:
                if (manager.interstitialAd != null && !manager.showing) {
                    manager.showAd((BaseActivity) context, callback);
                }
                return;
            default:
                // Set first so that later load results are dropped by InterstitialLoadCallback.
                manager.timedOut = true;
                if (manager.interstitialAd != null) {
                    if (showAd) {
                        manager.showAd((BaseActivity) context, callback);
                    } else {
                        callback.getClass();
                    }
                } else if (callback != null) {
                    // No ad by the deadline: onNextAction is reported and showing is cleared so a
                    // new show can start.
                    callback.onNextAction();
                    manager.showing = false;
                }
                return;
        }
    }
}
