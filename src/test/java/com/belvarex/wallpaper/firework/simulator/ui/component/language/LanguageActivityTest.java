/*
 * Robolectric tests that drive the language picker from both places that open it, the first-run
 * path after the splash and the settings screen, and check that the chosen language is stored and
 * reaches later screens. openFrom builds the launch intent. row and choose reach into the list's
 * view holders, so they only work once Screens.open has laid the list out. chooseFromSettings
 * replays the whole round trip main → settings → language → settings → main. It pauses and
 * restarts the controllers in that order so each screen is brought back before its text is read.
 * tearDown closes every screen opened through Screens.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.language;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * The "key_tracking_screen_from" extra decides what happens after Done: "SplashActivity" goes
     * on to onboarding, while "SettingActivity" only finishes (see the second test).
     */
    private static LanguageActivity openFrom(String screen) throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                .putExtra("key_tracking_screen_from", screen));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound, so position must
     * be one of the rows laid out on screen.
     */
    private static CheckBox row(LanguageActivity language, int position) {
        return language.getBinding().rvLanguage.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox_language);
    }

    /**
     * The row click only marks the selection and Done confirms it; pressing Done alone would keep
     * whichever row was already checked.
     */
    private static void choose(LanguageActivity language, int position) {
        language.getBinding().rvLanguage.findViewHolderForAdapterPosition(position).itemView.performClick();
        language.getBinding().icDone.performClick();
    }

    /** Settings, Language, a row, done: the settings and then the main screen show again. */
    private static String[] chooseFromSettings(ActivityController<MainActivity> main, int position) throws Exception {
        main.get().getBinding().icSetting.performClick();
        ActivityController<SettingActivity> settings = Screens.start(Screens.nextScreen(main.get()));
        // Main is paused and stopped as it would be behind settings, which makes the later
        // main.restart().resume() a legal lifecycle step and the point where main picks the
        // language up.
        main.pause().stop();
        settings.get().getBinding().lnLanguage.performClick();
        Intent language = Screens.nextScreen(settings.get());
        settings.pause().stop();
        choose(Screens.open(language), position);
        settings.restart().resume();
        // Lets work posted while settings resumed run before its label is read.
        Screens.after(0);
        String row = ((TextView) settings.get().getBinding().lnLanguage.getChildAt(0)).getText().toString();
        settings.get().getBinding().icBack.performClick();
        main.restart().resume();
        Screens.after(0);
        return new String[] {row, main.get().getBinding().tvTabAll.getText().toString()};
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theLanguageChosenAppliesToOnboardingMainAndSettings() throws Exception {
        // A fresh process takes the first-run path, so the launcher intent leads splash → language
        // → onboarding.
        Screens.freshProcess();
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        LanguageActivity language = Screens.open(Screens.nextScreen(splash));
        // Row 2 is French: onboarding then shows "Passer" and the main tab "Tous", and the second
        // test stores "fr" for the same row.
        choose(language, 2);
        OnBoardingActivity onboarding = Screens.open(Screens.nextScreen(language));
        assertEquals("Passer", onboarding.getBinding().tvSkip.getText().toString());
        onboarding.getBinding().tvSkip.performClick();
        ActivityController<MainActivity> main = Screens.start(Screens.nextScreen(onboarding));
        assertEquals("Tous", main.get().getBinding().tvTabAll.getText().toString());

        // Row 3 gives German ("Sprache", "Alle") and row 0 gives English again, so the second call
        // also checks that switching back restores the default texts.
        assertArrayEquals(new String[] {"Sprache", "Alle"}, chooseFromSettings(main, 3));
        assertArrayEquals(new String[] {"Language", "All"}, chooseFromSettings(main, 0));
    }

    @Test
    public void theLanguageChosenIsStoredThenTheAppGoesOnToOnboardingOrBack() throws Exception {
        LanguageActivity afterSplash = openFrom("SplashActivity");
        assertEquals(LanguageActivity.LANGUAGES.size(), afterSplash.languageAdapter.getItemCount());
        // With nothing stored yet, the first row starts checked.
        assertTrue(row(afterSplash, 0).isChecked());
        afterSplash.getBinding().rvLanguage.findViewHolderForAdapterPosition(2).itemView.performClick();
        afterSplash.getBinding().icDone.performClick();

        // Done stores the language code and sets KEY_SELECT_LANGUAGE before moving on.
        assertEquals("fr", prefs().getString(LanguageActivity.KEY_LANGUAGE_CODE, null));
        assertTrue(prefs().getBoolean("KEY_SELECT_LANGUAGE", false));
        Intent next = shadowOf(afterSplash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(afterSplash.isFinishing());

        LanguageActivity fromSettings = openFrom("SettingActivity");
        // A new instance reads the stored "fr", so row 2 is checked on open; the stored choice is
        // shared across instances.
        assertTrue(row(fromSettings, 2).isChecked());
        fromSettings.getBinding().rvLanguage.findViewHolderForAdapterPosition(3).itemView.performClick();
        fromSettings.getBinding().icDone.performClick();

        assertEquals("de", prefs().getString(LanguageActivity.KEY_LANGUAGE_CODE, null));
        // Opened from settings, Done starts nothing and the screen only finishes, which returns
        // the user to settings.
        assertNull(shadowOf(fromSettings).getNextStartedActivity());
        assertTrue(fromSettings.isFinishing());
    }
}
