/*
 * Holds interstitial state in a lazily created singleton. loadAd requests an ad for a placement
 * unless a stored counter blocks it, and showAd displays the stored ad behind a loading dialog.
 * The public fields are shared with InterstitialLoadCallback, TimeoutRunnable and
 * FullScreenCallback, which update interstitialAd, pendingShow, timedOut and showing as loads
 * finish, deadlines pass and ads close. loadAd sets the context that the paid-event reports in
 * showAd later use.
 */
package ads;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.jp.admob.AppOpenManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;
import dialogs.LoadingDialog;
import settings.AdPrefs;
import callbacks.BaseAdCallback;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public int mode;
    public Handler handler;
    public TimeoutRunnable timeoutTask;
    public LoadingDialog loadingDialog;
    public boolean timedOut;            // 是否超时
    /**
     * Decides whether ad clicks set AppOpenManager's adClicked flag.
     */
    public boolean enabled;
    public boolean showing;             // 当前是否正在显示广告
    public boolean pendingShow;         // 是否在广告加载后自动显示
    /**
     * When true, FullScreenCallback skips onNextAction on dismissal and on show failure.
     */
    public boolean closeOnDismiss;
    public Context context;             // 上下文
    public InterstitialAd interstitialAd; // 当前已加载的广告
    public String placement;

    /**
     * The first call creates the instance with mode 0 and all flags false; later calls return that
     * same object.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
            instance.mode = 0;
            instance.enabled = false;
            instance.pendingShow = false;
            instance.closeOnDismiss = false;
            instance.showing = false;
        }
        return instance;
    }

    public void loadAd(@NonNull Context context, @NonNull String placement, @NonNull BaseAdCallback callback) {
        // 获取本地广告配置
        AdPrefs.getInstance().getClass();
        this.context = context;
        // placement serves as both the preference key and the ad unit id. A stored value of 100 or
        // more skips the request and reports onInterstitialLoad(null).
        if (context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getInt(placement, 0) >= 100) {
            callback.onInterstitialLoad(null);
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        // The load result arrives asynchronously on an InterstitialLoadHandler built from this
        // manager, the callback and the context.
        InterstitialAd.load(context, placement, request, new InterstitialLoadHandler(this, callback, context));
    }

    // 显示广告
    public void showAd(@NonNull BaseActivity activity, @NonNull BaseAdCallback callback) {
        showing = true;
        if (interstitialAd == null) { callback.onNextAction(); return; }

        interstitialAd.setOnPaidEventListener(adValue ->
                BaseAdCallback.reportPaidEvent(context, adValue,
                        interstitialAd.getAdUnitId(),
                        interstitialAd.getResponseInfo().getMediationAdapterClassName()));

        // Cancels the pending timeout so it cannot also try to show or report onNextAction.
        if (handler != null && timeoutTask != null)
            handler.removeCallbacks(timeoutTask);

        // Each show gets a fresh FullScreenCallback, which ties this show's callback to the
        // dismissal and failure handling.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, callback));

        // The ad is shown only while the whole process is at least RESUMED. Otherwise showing is
        // cleared and nothing is reported to the callback.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                // Any earlier dialog is dismissed so only one is on screen. If showing the new
                // dialog fails, onNextAction is reported and the show is abandoned.
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                loadingDialog = new LoadingDialog(activity, 0);
                try {
                    loadingDialog.show();
                    AppOpenManager.getInstance().interstitialShowing = true;
                } catch (Exception e) {
                    callback.onNextAction();
                    return;
                }
            } catch (Exception e) {
                // If building the dialog throws, the flow goes on and the ad is still shown
                // without a dialog.
                loadingDialog = null;
                e.printStackTrace();
            }
            // The show runs 800 ms later on a Handler bound to the calling thread's looper; if the
            // ad was cleared in the meantime, nothing is shown.
            new Handler().postDelayed(() -> {
                try {
                    if (interstitialAd != null)
                        interstitialAd.show(activity);
                } catch (Exception e) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    callback.onNextAction();
                }
            }, 800);
        } else {
            showing = false;
        }
    }
}
