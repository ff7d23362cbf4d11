/*
 * Robolectric tests for the splash start-up path: the consent request, the remote config fetch,
 * the optional splash interstitial, then the move to the language screen. setUp clears
 * ConsentState.consentInformation, so a non-null value later shows that consent was requested.
 * Each test sets the conditions through static fields before launch builds the splash, then waits
 * for the next screen through Screens.nextScreen. The last test checks that fetched values
 * override defaults in AdConfig.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.splash;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.after;
import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.language.LanguageActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.ads.jp.admob.AppOpenManager;
import consent.ConsentState;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ads.AdConfig;
import ads.InterstitialAdManager;
import remoteconfig.FirebaseRemoteConfig;

/** The splash's consent request and remote config fetch, on the UMP and Remote Config stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentAndRemoteConfigTest {
    @Before
    public void setUp() {
        Screens.freshProcess();
        // Null means "not requested"; the tests at 508 and 514 depend on this reset.
        ConsentState.consentInformation = null;
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertMovesOnToLanguage(SplashActivity splash) throws InterruptedException {
        assertEquals(LanguageActivity.class.getName(), Screens.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void unconfirmedConsentIsAskedAndTheSplashMovesOnWhenNoFormIsNeeded() throws Exception {
        SplashActivity splash = launch();
        assertMovesOnToLanguage(splash);
        assertNotNull(ConsentState.consentInformation);
        // A request that succeeds without needing a form sets key_is_user_global.
        assertTrue(prefs().getBoolean("key_is_user_global", false));
    }

    @Test
    public void aFailedConsentRequestStillMovesOn() throws Exception {
        // A failed consent update still lets the splash move on, but key_is_user_global stays
        // false.
        UserMessagingPlatform.updateError = new FormError();
        SplashActivity splash = launch();
        assertMovesOnToLanguage(splash);
        assertFalse(prefs().getBoolean("key_is_user_global", false));
    }

    @Test
    public void aRequiredFormHoldsTheSplashUntilItCloses() throws Exception {
        UserMessagingPlatform.formRequired = true;
        SplashActivity splash = launch();
        // Even after all pending main-looper work runs, nothing starts while the form is up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Closing the form with no error releases the splash.
        UserMessagingPlatform.shownForm.onConsentFormDismissed(null);
        assertMovesOnToLanguage(splash);
    }

    @Test
    public void aFilledSplashInterstitialIsShownAndItsDismissalOpensTheLanguageScreen() throws Exception {
        // the one fill goes to the splash interstitial, not to the native ads that the splash preloads
        FirebaseRemoteConfig.server.putAll(Map.of("inter_splash_image", "true", "native_language", "false",
                "native_onboarding", "false", "native_home", "false"));
        MobileAds.fillNextLoad = true;
        SplashActivity splash = launch();
        // The load finishes off the main thread, so each pass idles the main looper and sleeps,
        // for at most 200 × 25 ms = 5 s.
        for (int i = 0; i < 200 && InterstitialAdManager.getInstance().interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        InterstitialAd ad = InterstitialAdManager.getInstance().interstitialAd;
        // shown 5 s after the splash asked for it, behind the loading dialog's 800 ms
        after(5000);
        after(800);
        // While the ad is up, InterstitialAdManager.showing is false,
        // AppOpenManager.interstitialShowing is true and the splash has not moved on.
        assertFalse(InterstitialAdManager.getInstance().showing);
        assertTrue(AppOpenManager.getInstance().interstitialShowing);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ad.getFullScreenContentCallback().onAdClicked();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(splash).events;
        // The click is logged as the most recent analytics event, "ad_click".
        assertEquals("ad_click", events.get(events.size() - 1).first);
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertMovesOnToLanguage(splash);
    }

    @Test
    public void confirmedConsentIsNotAskedAgain() throws Exception {
        // With consent already confirmed the splash skips the request, so consentInformation stays
        // null.
        prefs().edit().putBoolean("key_confirm_consent", true).apply();
        assertMovesOnToLanguage(launch());
        assertNull(ConsentState.consentInformation);
    }

    @Test
    public void theMainScreenAsksForUnconfirmedConsentAfterFiveSeconds() {
        // Main asks for consent only 5000 ms after opening, so the info is still null right after
        // setup.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ConsentState.consentInformation);
        after(5000);
        assertNotNull(ConsentState.consentInformation);
        assertTrue(prefs().getBoolean("key_is_user_global", false));
    }

    @Test
    public void theDefaultsTheFetchAndTheActivationReachAdConfig() throws Exception {
        // Server values override the defaults once fetched and activated: banner_play becomes
        // false, native_home keeps its default true, and "45000" is read back as the long 45000.
        // The stored minimum fetch interval is 3600 s.
        FirebaseRemoteConfig.server.put("banner_play", "false");
        FirebaseRemoteConfig.server.put("on_time_show_inter", "45000");
        assertMovesOnToLanguage(launch());

        assertTrue(AdConfig.fetched);
        assertFalse(AdConfig.remoteConfig.getBoolean("banner_play"));
        assertTrue(AdConfig.remoteConfig.getBoolean("native_home"));
        assertEquals(45000L, AdConfig.getOnTimeShowInter());
        assertEquals(3600L, AdConfig.remoteConfig.fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds"));
    }
}
