/*
 * Robolectric tests for the fireworks surface: timed auto launches, explosion type selection and
 * its sounds, launching on touch, and reading the stored flags. start loads the settings with
 * running set and then calls surfaceChanged, which sets the launch and burst ranges used by later
 * asserts. frameAfter back-dates lastFrameTime so each updateFrame sees a chosen elapsed time.
 * tearDown calls surfaceDestroyed on the view's holder.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import com.belvarex.wallpaper.firework.simulator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import firework.BitmapFirework;
import firework.ExplosionType;
import firework.Firework;

@RunWith(RobolectricTestRunner.class)
public class FireworksSurfaceViewTest {
    private Context context;
    private SharedPreferences preferences;
    private FireworksSurfaceView view;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        view = new FireworksSurfaceView(context, null);
    }

    @After
    public void tearDown() {
        view.surfaceDestroyed(view.surfaceHolder);
    }

    private void start(int width, int height) {
        view.loadSettings(true);
        view.surfaceChanged(view.surfaceHolder, 0, width, height);
    }

    /** Runs one frame that comes the given number of milliseconds after the last one. */
    private void frameAfter(int millis) {
        // lastFrameTime set to now minus millis makes updateFrame work with an elapsed time of
        // about millis.
        view.lastFrameTime = System.currentTimeMillis() - millis;
        view.updateFrame();
    }

    @Test
    public void autoModeLaunchesAtTheStoredInterval() {
        // Auto mode with a stored launch interval of 300 ms.
        preferences.edit().putInt("KEY_NUMBER_FIREWORK", 300).putBoolean("KEY_AUTO", true).apply();
        start(1080, 1920);
        assertEquals(300, view.fireworkInterval);
        // no burst aims above the top edge
        assertTrue(view.burstMinY - view.burstYRange >= 0);
        // With the timer zeroed, the first 200 ms frame stays under 300 and launches nothing; the
        // second brings it to 400 and launches one rocket.
        view.launchTimer = 0;

        frameAfter(200);
        assertEquals(0, view.rockets.size());
        frameAfter(200);
        assertEquals(1, view.rockets.size());
        BitmapFirework rocket = (BitmapFirework) view.rockets.get(0);
        // The target x lies in [launchMinX, launchMinX + axisXMoveRange) and the target y in
        // (burstMinY − burstYRange, burstMinY].
        assertTrue(rocket.endX >= view.launchMinX && rocket.endX < view.launchMinX + view.axisXMoveRange);
        assertTrue(rocket.endY <= view.burstMinY && rocket.endY > view.burstMinY - view.burstYRange);
    }

    @Test
    public void aRocketAtItsEndExplodesIntoAnActiveTypeOnly() throws Exception {
        // Turning off sphere, circle and star leaves the multi-explosion as the only active type;
        // auto mode is off so no other rocket launches.
        preferences.edit().putBoolean("KEY_AUTO", false).putBoolean("TYPE_SPHERE", false)
                .putBoolean("TYPE_CIRCLE", false).putBoolean("TYPE_STAR", false).apply();
        start(1080, 1920);
        view.launchFirework(500, 600);
        // Up to four 500 ms frames, 2 s in all, for the rocket to reach its end and burst.
        for (int i = 0; i < 4 && !view.rockets.isEmpty(); i++) {
            frameAfter(500);
        }
        assertTrue(view.rockets.isEmpty());
        // The burst leaves one cloud and at least one particle.
        assertEquals(1, view.clouds.size());
        assertFalse(view.particles.isEmpty());
        for (Object particle : view.particles) {
            // only the multi-explosion's ring members are marked this way
            assertEquals(2, ((Firework) particle).scaleDivisor);
        }
        // the multi-explosion sounds its own clip, then the star's
        ShadowSoundPool sounds = shadowOf(view.soundPool);
        // The clips play asynchronously, so this polls for at most 100 × 20 ms = 2 s.
        for (int i = 0; i < 100 && !sounds.wasResourcePlayed(R.raw.explosion3); i++) {
            Thread.sleep(20);
        }
        assertTrue(sounds.wasResourcePlayed(R.raw.explosion_fuzz));
        assertFalse(sounds.wasResourcePlayed(R.raw.explosion1));
        for (int i = 0; i < 50; i++) {
            // With one active type, 50 calls to explode all pick it.
            assertEquals(ExplosionType.MULTIEXPLOSION, view.explode(0, 500, 600));
        }
    }

    @Test
    public void touchModeLaunchesOnlyWhenTheFingerLifts() {
        preferences.edit().putBoolean("KEY_AUTO", false).apply();
        start(1080, 1920);
        frameAfter(500);
        // Two frames in touch mode launch nothing on their own.
        frameAfter(500);
        assertEquals(0, view.rockets.size());

        // Touch down is consumed but launches nothing; touch up launches a rocket aimed at the
        // finger's point (300, 400).
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0)));
        assertEquals(0, view.rockets.size());
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 400, 0)));
        assertEquals(1, view.rockets.size());
        BitmapFirework rocket = (BitmapFirework) view.rockets.get(0);
        assertEquals(300, rocket.endX);
        assertEquals(400, rocket.endY);
    }

    @Test
    public void loadSettingsTakesTheStoredFlags() {
        preferences.edit().putBoolean("KEY_VOLUME", false).putBoolean("KEY_AUTO", false)
                .putBoolean("TYPE_SPHERE", false).putBoolean("TYPE_CIRCLE", true)
                .putBoolean("TYPE_STAR", false).putBoolean("TYPE_MULTI_EXPLOSION", true).apply();
        // loadSettings(false) reads every stored flag but leaves running false; passing true sets
        // it.
        view.loadSettings(false);
        assertFalse(view.soundEnabled);
        assertFalse(view.autoFire);
        assertFalse(ExplosionType.SPHERE.active);
        assertTrue(ExplosionType.CIRCLE.active);
        assertFalse(ExplosionType.STAR.active);
        assertTrue(ExplosionType.MULTIEXPLOSION.active);
        assertFalse(view.running);
        view.loadSettings(true);
        assertTrue(view.running);
    }
}
