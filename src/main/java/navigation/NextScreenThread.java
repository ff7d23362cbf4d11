/*
 * Polls a flag on the splash every 100 ms on a background thread, then hands navigation to the UI
 * thread.
 */
package navigation;

import com.belvarex.wallpaper.firework.simulator.ui.component.splash.SplashActivity;

/**
 * Moves the splash on: waits until the remote config fetch has completed (RemoteConfigListener
 * sets consentShown), for at most five seconds, then runs loadAdsOrNavigate on the main thread.
 */
public final class NextScreenThread extends Thread {
    public final SplashActivity activity;

    public NextScreenThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // At most 50 sleeps happen: the loop stops once consentShown is true or 5000 ms have
            // passed, whichever comes first.
            for (int waited = 0; !activity.consentShown && waited < 5000; waited += 100) {
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the thread without navigating.
            return;
        }
        activity.runOnUiThread(() -> SplashActivity.loadAdsOrNavigate(activity));
    }
}
