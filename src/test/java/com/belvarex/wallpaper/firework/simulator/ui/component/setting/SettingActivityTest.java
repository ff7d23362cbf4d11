/*
 * Robolectric test that clicks each settings row and checks the intent it starts. The rows are
 * language, share, rate, more apps and back. rate opens the rating dialog, sets the stars, presses
 * its button and returns what was started. appUri builds the store URIs the intents are compared
 * with.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.language.LanguageActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.NavigationBaseBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static String appUri(String path) {
        return "market://" + path;
    }

    /** Opens the rate dialog, picks a rating and presses its button; returns what it started. */
    private static Intent rate(SettingActivity settings, NavigationBaseBinding binding, int stars) {
        binding.lnRate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) dialog.findViewById(R.id.simpleRatingBar)).setRating(stars);
        dialog.findViewById(R.id.tv_rate_now).performClick();
        // The dialog closes whatever the rating, so the second call gets a new dialog from
        // getLatestDialog.
        assertFalse(dialog.isShowing());
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void theRowsOpenLanguageShareRateAndMoreAppsAndBackCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        NavigationBaseBinding binding = settings.getBinding();

        binding.lnLanguage.performClick();
        Intent language = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("SettingActivity", language.getStringExtra("key_tracking_screen_from"));

        binding.lnShare.performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the store query for this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + settings.getPackageName()));

        // 5 stars opens the store details page for this package; 2 stars closes the dialog but
        // starts nothing, so rate returns null.
        assertEquals(appUri("details?id=" + settings.getPackageName()), rate(settings, binding, 5).getDataString());
        assertNull(rate(settings, binding, 2));

        binding.lnMoreApp.performClick();
        Intent moreApps = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // The more-apps page uses the developer id from the string resources.
        assertEquals(appUri("dev?id=" + settings.getString(R.string.developer_id)), moreApps.getDataString());

        binding.icBack.performClick();
        // Back only finishes the screen.
        assertTrue(settings.isFinishing());
    }
}
