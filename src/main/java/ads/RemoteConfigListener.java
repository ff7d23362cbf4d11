/*
 * Runs when a remote config fetch task completes. It does not check whether the task succeeded. It
 * marks consent as shown on the splash screen and sets AdConfig.fetched, which switches
 * getOnTimeShowInter to reading config values. AdConfig.splashListener must already be set and
 * must be a SplashActivity, or the call throws.
 */
package ads;

import androidx.emoji2.text.s_2;

import util.Preconditions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belvarex.wallpaper.firework.simulator.ui.component.splash.SplashActivity;

import listeners.CompletionListener;

public final class RemoteConfigListener implements OnCompleteListener<Boolean>, CompletionListener {
    public RemoteConfigListener(s_2 ignored) {}

    @Override
    public void onComplete(Task task) {
        Preconditions.checkNotNull(task, "it");
        InitCallback listener = AdConfig.splashListener;
        if (listener != null) {
            ((SplashActivity) listener).consentShown = true;
            AdConfig.fetched = true;
        } else {
            Preconditions.throwUninitialized("listener");
            throw null;
        }
    }

    public RemoteConfigListener() {}
}
