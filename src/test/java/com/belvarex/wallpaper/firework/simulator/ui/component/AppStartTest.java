/*
 * Walks the app from its launcher intent to the main screen, one screen at a time. Screens opens
 * each activity and waits for the one it starts next. At each screen, reach records the class name
 * and draws the window into a PNG. The last checks compare the recorded order and the main
 * screen's item count. freshProcess before the test and closeAll after it keep static and
 * lifecycle state from carrying over between tests.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.language.LanguageActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the app from its launcher, follows its own flow (ads not filling, no
 * consent form) to the main screen, prints each screen and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Simple names in the order reached; its size also numbers the screenshot files.
     */
    private final List<String> reached = new ArrayList<>();

    @Before
    public void setUp() {
        Screens.freshProcess();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void launcherLeadsThroughLanguageAndOnboardingToMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent resolves to the launcher activity, which is checked at the end to be
        // finishing.
        Activity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        reach(splash);

        LanguageActivity language = Screens.open(Screens.nextScreen(splash));
        reach(language);
        // Taps the row at adapter position 1, then done; a row must already be laid out, or
        // findViewHolderForAdapterPosition gives null.
        language.getBinding().rvLanguage.findViewHolderForAdapterPosition(1).itemView.performClick();
        language.getBinding().icDone.performClick();

        OnBoardingActivity onboarding = Screens.open(Screens.nextScreen(language));
        reach(onboarding);
        onboarding.getBinding().tvSkip.performClick();

        MainActivity main = Screens.open(Screens.nextScreen(onboarding));
        // Lets 3000 ms of main-thread time pass, so work the main screen schedules runs before its
        // capture and item count.
        Screens.after(3000);
        reach(main);
        assertEquals(28, main.themeAdapter.getItemCount());

        assertEquals(List.of("SplashActivity", "LanguageActivity", "OnBoardingActivity", "MainActivity"), reached);
        // The splash screen finishes itself after starting the next one.
        assertTrue(splash.isFinishing());
    }

    private void reach(Activity screen) throws IOException {
        String name = screen.getClass().getSimpleName();
        reached.add(name);
        View root = screen.getWindow().getDecorView();
        // The decor view must have been laid out with a nonzero size, since createBitmap refuses a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example "target/screen-1-SplashActivity.png"; the target directory must exist, or
        // FileOutputStream throws.
        String file = "target/screen-" + reached.size() + "-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + name + ", saved " + file);
    }
}
