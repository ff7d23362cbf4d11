/*
 * Drives the firework show screen end to end under Robolectric. Each test starts from a fresh
 * process and opens the main screen. It then taps a theme and builds FireworkActivity from the
 * intent the tap started, and waits for the preparing dialog to close. The tests press controls
 * through the binding and check the view's fields and the default shared preferences. One test
 * also feeds the view its own surface holder to drive the surface callbacks and the render thread.
 * The show's controller is built here, not through Screens.open, so tearDownShow closes it
 * separately from closeAll.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.fireword;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksWallpaperService;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksWallpaperServiceTest.BitmapHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.FireworksBaseBinding;
import app.firework.ui.FireworkCountListener;
import firework.Spark;

@RunWith(RobolectricTestRunner.class)
public class FireworkActivityTest {
    /**
     * Set by openShow and set again when a test reopens the show.
     */
    private ActivityController<FireworkActivity> controller;
    private FireworkActivity show;
    private FireworksBaseBinding binding;
    private FireworksSurfaceView view;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
        main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets the main screen's scheduled work run so its list is filled before the tap.
        Screens.after(3000);
        openShow();
    }

    /** Opens the show from the main screen by a tap on THEME_19. */
    private void openShow() throws InterruptedException {
        // Position 2 must already have a view holder; the click is expected to start
        // FireworkActivity, whose intent is read back from main's shadow.
        main.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Built directly rather than through Screens.open, so it is not in opened and tearDownShow
        // must close it.
        controller = Robolectric.buildActivity(FireworkActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        show = controller.get();
        binding = show.getBinding();
        view = show.fireworksView;
        awaitPrepared();
    }

    private void awaitPrepared() throws InterruptedException {
        // Waits up to 200 rounds of 10 ms for the dialog to close, draining the main looper so
        // results posted by background work get applied. It does not fail by itself: tests assert
        // on the dialog afterwards.
        for (int i = 0; i < 200 && show.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Destroying the screen stops its view's sound thread; the host's surface going stops its render thread. */
    @After
    public void tearDown() {
        tearDownShow();
        Screens.closeAll();
    }

    private void tearDownShow() {
        // The surface goes first, as the host would do, and then the activity is taken down to
        // destroyed.
        view.surfaceDestroyed(view.surfaceHolder);
        controller.pause().stop().destroy();
    }

    @Test
    public void theShowGetsReadyOnItsBackgroundAndItsTitleAndBackLeadOut() throws Exception {
        // the preparing dialog was up while the view loaded its settings and sounds, and is gone
        assertSame(show.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(show.progressDialog.isShowing());
        assertTrue(view.running);
        // The tapped theme's drawable is stored as the background.
        assertEquals(R.drawable.img_theme_19, prefs().getInt("KEY_BACKGROUND", 0));
        // a fresh install's bar stands at 500, which stores the default interval of 1000
        assertEquals(500, binding.numberSeekBar.getProgress());
        binding.numberSeekBar.setProgress(754);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly to
        // store the value.
        new FireworkCountListener(show).onStopTrackingTouch(binding.numberSeekBar);

        binding.titleText.performClick();
        Intent picker = shadowOf(show).getNextStartedActivity();
        // The title opens the system live wallpaper chooser with this app's wallpaper service
        // preselected.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(show, FireworksWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        binding.backButton.performClick();
        assertTrue(show.isFinishing());

        // opened again, the bar is where it was left
        tearDownShow();
        openShow();
        assertEquals(754, binding.numberSeekBar.getProgress());
    }

    @Test
    public void theControlsChangeTheShowAndResetRestoresIt() {
        // Turning auto off hides the number layout, and turning it on again shows it.
        binding.autoFireworksLayout.performClick();
        assertFalse(view.autoFire);
        assertEquals(View.GONE, binding.fireworkNumberLayout.getVisibility());
        binding.autoFireworksLayout.performClick();
        assertTrue(view.autoFire);
        assertEquals(View.VISIBLE, binding.fireworkNumberLayout.getVisibility());

        binding.soundLayout.performClick();
        assertFalse(view.soundEnabled);
        // The sound setting is stored as well as applied to the view.
        assertFalse(prefs().getBoolean("KEY_VOLUME", true));

        binding.fireworkTypeLayout.performClick();
        assertEquals(View.VISIBLE, binding.settingsLayout.getVisibility());
        binding.typeLayout1.performClick();
        binding.typeLayout2.performClick();
        binding.typeLayout3.performClick();
        // After these three taps, types 0 to 2 are all off.
        assertFalse(view.fireworkTypes[0].active || view.fireworkTypes[1].active || view.fireworkTypes[2].active);
        // the last type left on stays on
        binding.typeLayout4.performClick();
        assertTrue(view.fireworkTypes[3].active);
        // The refused tap writes nothing for TYPE_MULTI_EXPLOSION and shows the error toast
        // instead.
        assertFalse(prefs().contains("TYPE_MULTI_EXPLOSION"));
        assertEquals(show.getString(R.string.error_select_type), ShadowToast.getTextOfLatestToast());
        // This tap turns type 2 back on, so the last type can be left again.
        binding.typeLayout2.performClick();
        assertTrue(view.fireworkTypes[2].active);
        binding.closeButton.performClick();
        assertEquals(View.GONE, binding.settingsLayout.getVisibility());

        binding.numberSeekBar.setProgress(300);
        new FireworkCountListener(show).onStopTrackingTouch(binding.numberSeekBar);
        // Progress 300 is stored and applied as an interval of 800.
        assertEquals(800, prefs().getInt("KEY_NUMBER_FIREWORK", 0));
        assertEquals(800, view.fireworkInterval);

        binding.autoFireworksLayout.performClick();
        // Reset restores auto, sound and all four types, but leaves the interval at 800.
        binding.resetLayout.performClick();
        assertEquals(show.getString(R.string.txt_auto), binding.autoText.getText().toString());
        assertEquals(View.VISIBLE, binding.fireworkNumberLayout.getVisibility());
        for (int i = 0; i < 4; i++) {
            assertTrue(view.fireworkTypes[i].active);
        }
        assertTrue(view.soundEnabled && view.autoFire && prefs().getBoolean("TYPE_CIRCLE", false));
        assertEquals(800, view.fireworkInterval);
    }

    /** Home, then back: the host destroys the show's surface, and makes it anew once the screen is back. */
    @Test
    public void afterHomeTheShowRunsAgainAndItsBurstsLeaveSmokeClouds() throws Exception {
        // A holder from the wallpaper service test replaces the view's own, and the view draws
        // through it.
        BitmapHolder surface = new BitmapHolder();
        view.surfaceHolder = surface;
        view.surfaceCreated(surface);
        view.surfaceChanged(surface, 0, 480, 800);
        // Going home pauses and stops the screen, and then the host destroys the surface.
        controller.pause().stop();
        view.surfaceDestroyed(surface);

        // Coming back prepares the show again, so the test waits for the dialog once more.
        controller.restart().resume();
        awaitPrepared();
        assertFalse(show.progressDialog.isShowing());
        view.surfaceCreated(surface);
        // With only surfaceCreated called since the surface went, there is still no render thread;
        // drawing is expected to resume once surfaceChanged gives a size.
        assertNull(view.renderThread);
        view.surfaceChanged(surface, 0, 480, 800);
        // The render thread runs on its own, so this waits up to 5 s of wall-clock time and stops
        // early once a cloud appears.
        for (long deadline = System.currentTimeMillis() + 5000; view.clouds.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(10);
        }
        // The first cloud is expected to be a Spark with its bitmap loaded; if none appeared in
        // time, get(0) throws.
        assertNotNull(((Spark) view.clouds.get(0)).bitmap);
    }
}
