/*
 * Robolectric tests for the three-slide onboarding: Next walks the slides, and both Next on the
 * last slide and Skip open main. setUp sets KEY_FIRST_ON_BOARDING to true so that assertOpensMain
 * can see either exit clear it.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.onboarding;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    @Before
    public void setUp() {
        Screens.freshProcess();
        prefs().edit().putBoolean("KEY_FIRST_ON_BOARDING", true).apply();
    }

    /**
     * Both exits must start main, finish onboarding and store KEY_FIRST_ON_BOARDING as false.
     */
    private static void assertOpensMain(OnBoardingActivity onboarding) {
        Intent main = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        assertFalse(prefs().getBoolean("KEY_FIRST_ON_BOARDING", true));
    }

    @Test
    public void nextWalksTheThreeSlidesThenOpensMain() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals(3, onboarding.pagerAdapter.getItemCount());
        // Next takes the pager to pages 1 and 2, pageIndex tracks the pager, and nothing starts
        // while a slide follows.
        for (int page = 1; page < 3; page++) {
            onboarding.getBinding().btnNext.performClick();
            assertEquals(page, onboarding.getBinding().viewPager.getCurrentItem());
            assertEquals(page, onboarding.pageIndex);
            assertNull(shadowOf(onboarding).getNextStartedActivity());
        }
        // A third press, on the last slide (index 2), leaves onboarding.
        onboarding.getBinding().btnNext.performClick();
        assertOpensMain(onboarding);
    }

    @Test
    public void skipOpensMain() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        onboarding.getBinding().tvSkip.performClick();
        assertOpensMain(onboarding);
    }
}
