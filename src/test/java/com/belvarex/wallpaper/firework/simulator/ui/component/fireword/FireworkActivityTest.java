package com.belvarex.wallpaper.firework.simulator.ui.component.fireword;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksWallpaperService;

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

@RunWith(RobolectricTestRunner.class)
public class FireworkActivityTest {
    private ActivityController<FireworkActivity> controller;
    private FireworkActivity show;
    private FireworksBaseBinding binding;
    private FireworksSurfaceView view;

    @Before
    public void setUp() throws InterruptedException {
        Screens.freshProcess();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireworkActivity.class)
                .putExtra("KEY_GET_ID_BACKGROUND", R.drawable.img_theme_3);
        controller = Robolectric.buildActivity(FireworkActivity.class, intent).setup();
        show = controller.get();
        binding = show.getBinding();
        view = show.fireworksView;
        for (int i = 0; i < 200 && show.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Destroying the screen stops its view's render and sound threads. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theShowGetsReadyOnItsBackgroundAndItsTitleAndBackLeadOut() {
        // the preparing dialog was up while the view loaded its settings and sounds, and is gone
        assertSame(show.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(show.progressDialog.isShowing());
        assertTrue(view.running);
        assertEquals(R.drawable.img_theme_3, prefs().getInt("KEY_BACKGROUND", 0));

        binding.titleText.performClick();
        Intent picker = shadowOf(show).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(show, FireworksWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        binding.backButton.performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void theControlsChangeTheShowAndResetRestoresIt() {
        binding.autoFireworksLayout.performClick();
        assertFalse(view.autoFire);
        assertEquals(View.GONE, binding.fireworkNumberLayout.getVisibility());
        binding.autoFireworksLayout.performClick();
        assertTrue(view.autoFire);
        assertEquals(View.VISIBLE, binding.fireworkNumberLayout.getVisibility());

        binding.soundLayout.performClick();
        assertFalse(view.soundEnabled);
        assertFalse(prefs().getBoolean("KEY_VOLUME", true));

        binding.fireworkTypeLayout.performClick();
        assertEquals(View.VISIBLE, binding.settingsLayout.getVisibility());
        binding.typeLayout1.performClick();
        binding.typeLayout2.performClick();
        binding.typeLayout3.performClick();
        assertFalse(view.fireworkTypes[0].active || view.fireworkTypes[1].active || view.fireworkTypes[2].active);
        // the last type left on stays on
        binding.typeLayout4.performClick();
        assertTrue(view.fireworkTypes[3].active);
        assertFalse(prefs().contains("TYPE_MULTI_EXPLOSION"));
        assertEquals(show.getString(R.string.error_select_type), ShadowToast.getTextOfLatestToast());
        binding.typeLayout2.performClick();
        assertTrue(view.fireworkTypes[2].active);
        binding.closeButton.performClick();
        assertEquals(View.GONE, binding.settingsLayout.getVisibility());

        binding.numberSeekBar.setProgress(300);
        new FireworkCountListener(show).onStopTrackingTouch(binding.numberSeekBar);
        assertEquals(800, prefs().getInt("KEY_NUMBER_FIREWORK", 0));
        assertEquals(800, view.fireworkInterval);

        binding.resetLayout.performClick();
        for (int i = 0; i < 4; i++) {
            assertTrue(view.fireworkTypes[i].active);
        }
        assertTrue(view.soundEnabled && view.autoFire && prefs().getBoolean("TYPE_CIRCLE", false));
        assertEquals(800, view.fireworkInterval);
    }
}
