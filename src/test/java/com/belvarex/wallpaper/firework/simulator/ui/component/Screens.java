/*
 * Shared helpers for the screen tests. They reset static state a real process would start without,
 * advance the main looper, wait for an activity to start its successor, and open activities
 * through Robolectric controllers. opened collects every controller that start makes, so closeAll
 * can tear them down after a test. freshProcess should run before the first screen opens, since it
 * also creates the manifest's content providers.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import admanager.PreloadedAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import ads.InterstitialAdManager;
import remoteconfig.FirebaseRemoteConfig;

/** The tests' way through the app: a fresh process state, and the screen each step opens. */
public final class Screens {
    /**
     * Static, so it lives across tests; closeAll empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /**
     * Clears what a process keeps between screens: the ad slots, remote config and the stand-ins'
     * hooks; then does the host's part of a process start that Robolectric leaves out, creating the
     * manifest's providers (the process lifecycle's among them).
     */
    @SuppressWarnings("unchecked")
    public static void freshProcess() {
        AdConfig.fetched = false;
        AdConfig.remoteConfig = null;
        AdConfig.splashListener = null;
        PreloadedAds.languageNative = PreloadedAds.onboardingNative = PreloadedAds.homeNative = null;
        PreloadedAds.mainInterstitial = null;
        PreloadedAds.listener = null;
        InterstitialAdManager.instance = null;
        // Ad loads are set not to fill and no consent form is required, so the screens take their
        // no-ad paths.
        MobileAds.fillNextLoad = false;
        FirebaseRemoteConfig.server.clear();
        UserMessagingPlatform.formRequired = false;
        UserMessagingPlatform.updateError = null;
        UserMessagingPlatform.shownForm = null;
        Context app = RuntimeEnvironment.getApplication();
        try {
            newProcessLifecycle();
            // Each provider is created by the class name the manifest gives, so a provider class
            // missing from the classpath fails setup.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name));
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // Wrapped as an AssertionError so a setup fault fails the test without callers
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric keeps ProcessLifecycleOwner's static instance from one test to the next: its
     * counts go back to those of a process that has started no screen yet.
     */
    private static void newProcessLifecycle() throws ReflectiveOperationException {
        // Private fields are reached by name through reflection. The counters go to 0 and the two
        // Sent flags to true, so the first screen to start counts as the process starting.
        for (String count : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(count);
            field.setAccessible(true);
            // Each branch is cast to Object so Field.set gets a Boolean for the flags and an
            // Integer for the counters.
            field.set(ProcessLifecycleOwner.get(), count.endsWith("Sent") ? (Object) true : (Object) 0);
        }
    }

    public static SharedPreferences prefs() {
        // The application's default preferences, which the screen tests read settings from.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Lets the main thread's clock run on, with what falls due in that time. */
    public static void after(long millis) {
        // idleFor moves the looper's clock forward and runs every task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread (and lets the app's own threads run) until the screen starts another. */
    public static Intent nextScreen(Activity from) throws InterruptedException {
        // Up to 200 rounds with a 25 ms sleep each, about 5 s of wall-clock time for background
        // threads. Each round first drains the main looper, so posted start calls run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        // Asserting that null is not null always fails, here with a message naming the screen; the
        // return after it is never reached.
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), null);
        return null;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Screens.<T>start(intent).get();
    }

    /** As open, but gives the controller, which drives the screen's later lifecycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name its activity
        // explicitly.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // Drains work posted during setup before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Destroys the screens that open made, so that no window of theirs stays drawn. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Every opened controller was resumed by setup, so pause, stop and destroy apply in
            // that order.
            controller.pause().stop().destroy();
        }
        opened.clear();
    }
}
