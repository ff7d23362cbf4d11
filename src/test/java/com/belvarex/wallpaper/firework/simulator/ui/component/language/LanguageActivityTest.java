package com.belvarex.wallpaper.firework.simulator.ui.component.language;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private static LanguageActivity openFrom(String screen) throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                .putExtra("key_tracking_screen_from", screen));
    }

    private static CheckBox row(LanguageActivity language, int position) {
        return language.getBinding().rvLanguage.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox_language);
    }

    @Test
    public void theLanguageChosenIsStoredThenTheAppGoesOnToOnboardingOrBack() throws Exception {
        LanguageActivity afterSplash = openFrom("SplashActivity");
        assertEquals(LanguageActivity.LANGUAGES.size(), afterSplash.languageAdapter.getItemCount());
        assertTrue(row(afterSplash, 0).isChecked());
        afterSplash.getBinding().rvLanguage.findViewHolderForAdapterPosition(2).itemView.performClick();
        afterSplash.getBinding().icDone.performClick();

        assertEquals("fr", prefs().getString(LanguageActivity.KEY_LANGUAGE_CODE, null));
        assertTrue(prefs().getBoolean("KEY_SELECT_LANGUAGE", false));
        Intent next = shadowOf(afterSplash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(afterSplash.isFinishing());

        LanguageActivity fromSettings = openFrom("SettingActivity");
        assertTrue(row(fromSettings, 2).isChecked());
        fromSettings.getBinding().rvLanguage.findViewHolderForAdapterPosition(3).itemView.performClick();
        fromSettings.getBinding().icDone.performClick();

        assertEquals("de", prefs().getString(LanguageActivity.KEY_LANGUAGE_CODE, null));
        assertNull(shadowOf(fromSettings).getNextStartedActivity());
        assertTrue(fromSettings.isFinishing());
    }
}
