/*
 * Drives InterstitialAdManager through a resumed host activity and records what reaches the
 * screen's callback: an ad that arrives after a show was asked for, per-placement values read from
 * setting_admob.pref, the timeout racing the load, failed loads and shows, and a show while the
 * app is in the background. Loads report before returning, and delayed steps run only when the
 * main looper is idled.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import com.ads.jp.admob.AppOpenManager;
import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import callbacks.AdCallback;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    public static class HostActivity extends BaseActivity<ViewDataBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.activity_setting;
        }
    }

    /** Records the events that reach the screen's callback, by their names. */
    static class Recorder extends AdCallback {
        final List<String> events = new ArrayList<>();

        Recorder(BaseActivity activity) {
            super(activity, 0);
        }

        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdFailedToLoad(LoadAdError error) { events.add("failedToLoad " + error.getCode()); }
        @Override public void onAdFailedToShow(AdError error) { events.add("failedToShow " + error.getMessage()); }
        /**
         * A null ad is recorded as loaded null, which the capping test expects.
         */
        @Override public void onInterstitialLoad(InterstitialAd ad) { events.add("loaded " + (ad == null ? null : ad.getAdUnitId())); }
        @Override public void onNextAction() { events.add("next"); }
    }

    private ActivityController<HostActivity> controller;
    private HostActivity activity;
    private InterstitialAdManager manager;
    private Recorder callback;

    @Before
    public void setUp() {
        // The manager and AppOpenManager are process-wide singletons, so their flags are reset
        // before each test.
        Screens.freshProcess();
        AppOpenManager.getInstance().interstitialShowing = false;
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        manager = InterstitialAdManager.getInstance();
        callback = new Recorder(activity);
    }

    private void load(String placement) {
        // Goes through InterstitialLoadCallback; no loaded event reaches the Recorder this way,
        // while the capping test hands the Recorder straight to loadAd and does see loaded events.
        manager.loadAd(activity, placement, new InterstitialLoadCallback(manager, activity, callback));
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs the posts that fall due within it, such as the
        // show delay or a 25 s timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void anAdThatArrivesAfterTheShowWasAskedIsShownAndClearedOnDismissal() {
        // TimeoutRunnable kind 0 does not go on; it only marks that a show is wanted.
        new TimeoutRunnable(manager, activity, callback, 0).run();
        assertTrue(manager.pendingShow);

        MobileAds.fillNextLoad = true;
        // With a show pending, the arriving ad starts showing at once behind the loading dialog;
        // its ad unit is the placement name.
        load("inter_splash");
        InterstitialAd ad = manager.interstitialAd;
        assertEquals("inter_splash", ad.getAdUnitId());
        assertTrue(manager.showing);
        assertTrue(manager.loadingDialog.isShowing());

        // Within 800 ms the ad is on screen: showing is cleared and AppOpenManager is told that an
        // interstitial is up.
        idle(800);
        assertFalse(manager.showing);
        assertTrue(AppOpenManager.getInstance().interstitialShowing);

        // Dismissal clears the ad and both flags and closes the dialog; the screen hears next
        // before closed.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertNull(manager.interstitialAd);
        assertFalse(AppOpenManager.getInstance().interstitialShowing);
        assertFalse(manager.loadingDialog.isShowing());
        assertEquals(List.of("next", "closed"), callback.events);
    }

    @Test
    public void aPlacementAtOneHundredAsksForNoAd() {
        Context context = RuntimeEnvironment.getApplication();
        // A placement stored as 100 asks for nothing, while 99 still loads.
        context.getSharedPreferences("setting_admob.pref", 0).edit().putInt("capped", 100).putInt("open", 99).apply();
        MobileAds.fillNextLoad = true;
        manager.loadAd(activity, "capped", callback);
        // The flag is still set, so no request was made for capped, yet the callback still heard
        // loaded null.
        assertTrue(MobileAds.fillNextLoad);

        manager.loadAd(activity, "open", callback);
        assertFalse(MobileAds.fillNextLoad);
        assertEquals(List.of("loaded null", "loaded open"), callback.events);
    }

    @Test
    public void theTimeoutGoesOnWithoutAnAdAndDropsALateOne() {
        manager.showing = true;
        // Kind 1 goes on without an ad: the screen hears next and showing is cleared.
        new TimeoutRunnable(manager, activity, callback, 1).run();
        assertEquals(List.of("next"), callback.events);
        assertFalse(manager.showing);

        // pendingShow is forced true so that only the earlier timeout can explain why the late ad
        // is dropped rather than shown.
        manager.pendingShow = true;
        MobileAds.fillNextLoad = true;
        load("late");
        assertNull(manager.interstitialAd);
        assertEquals(List.of("next"), callback.events);
    }

    @Test
    public void aFailedLoadCancelsThePendingTimeout() {
        manager.handler = new Handler(Looper.getMainLooper());
        manager.timeoutTask = new TimeoutRunnable(manager, activity, callback, 1);
        // A 25 s timeout is posted by hand so that the failed load has one to cancel.
        manager.handler.postDelayed(manager.timeoutTask, 25000);
        load("no_fill");
        // Idling past the deadline shows that the timeout was removed: timedOut stays false and no
        // second next arrives.
        idle(25000);
        assertFalse(manager.timedOut);
        // The failure goes on with next before reporting code 3.
        assertEquals(List.of("next", "failedToLoad 3"), callback.events);
    }

    @Test
    public void aFailedShowClearsTheAdAndGoesOnUnlessTheShowClosesOnDismissal() {
        MobileAds.fillNextLoad = true;
        load("fails");
        manager.showAd(activity, callback);
        InterstitialAd ad = manager.interstitialAd;
        // The show fails before the delayed show has run, and the ad, showing and the dialog are
        // all cleared.
        ad.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "expired", "test"));
        assertNull(manager.interstitialAd);
        assertFalse(manager.showing);
        assertFalse(manager.loadingDialog.isShowing());

        // With closeOnDismiss set, a show failure reports only failedToShow and does not go on
        // with next.
        manager.closeOnDismiss = true;
        new FullScreenCallback(manager, callback).onAdFailedToShowFullScreenContent(new AdError(1, "again", "test"));
        assertEquals(List.of("failedToShow expired", "next", "failedToShow again"), callback.events);
    }

    @Test
    public void anAdIsNotShownWhileTheAppIsInTheBackground() {
        MobileAds.fillNextLoad = true;
        load("background");
        // the process lifecycle leaves RESUMED 700 ms after its last screen pauses
        controller.pause().stop();
        idle(700);
        // Once the app is in the background, showAd neither shows the ad nor creates a dialog, and
        // the loaded ad is kept.
        manager.showAd(activity, callback);
        idle(800);
        assertFalse(manager.showing);
        assertNull(manager.loadingDialog);
        assertNotNull(manager.interstitialAd);
        assertFalse(AppOpenManager.getInstance().interstitialShowing);
    }
}
