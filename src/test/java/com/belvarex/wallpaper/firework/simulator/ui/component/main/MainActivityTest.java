/*
 * Robolectric tests for the main theme grid: ad slots mixed into the list, favourites, theme taps
 * and the interstitial shown before a theme. openMain builds the activity and moves the clock 3 s
 * so delayed loading has run before the grid is read. names, tap and tapTheme read the adapter
 * data and click into laid-out rows. setUp resets the process, so state carries over only when one
 * test opens main twice.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.main;

import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.after;
import static com.belvarex.wallpaper.firework.simulator.ui.component.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.Screens;
import com.belvarex.wallpaper.firework.simulator.ui.component.fireword.FireworkActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel;
import com.belvarex.wallpaper.firework.simulator.ui.component.setting.SettingActivity;
import admanager.PreloadedAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.AdConfig;
import ads.InterstitialAdManager;
import category.ThemeCategory;
import configstorage.ConfigResult;
import remoteconfig.FirebaseRemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Screens.freshProcess();
    }

    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid assertions rely on the work that runs in this 3000 ms, so a shorter wait can
        // leave the adapter empty.
        after(3000);
        return main;
    }

    private static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        // The adapter data holds ThemeModel items, ad slots included; an ad slot's name is "Ads".
        for (Object item : main.themeAdapter.data) {
            names.add(((ThemeModel) item).name);
        }
        return names;
    }

    private static void tap(MainActivity main, int position, int viewId) {
        main.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private static void tapTheme(MainActivity main, int position) {
        main.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void onlineTheGridHas21ThemesWithAnAdSlotAfterEveryThird() {
        MainActivity main = openMain();

        List<String> names = names(main);
        // 21 themes with one ad slot after every third one give 21 / 3 = 7 slots, so 28 items. The
        // slots sit at i % 4 == 3, that is 3, 7, …, 27.
        assertEquals(28, names.size());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(i % 4 == 3, ((ThemeModel) main.themeAdapter.data.get(i)).category == ThemeCategory.ADS);
        }
        // The grid order starts THEME_12, THEME_15, THEME_19, not the numeric order of the names.
        assertEquals(List.of("THEME_12", "THEME_15", "THEME_19", "Ads", "THEME_1"), names.subList(0, 5));
    }

    @Test
    public void offlineTheGridHasOnlyTheThemes() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the activity adds no ad slots, leaving just the 21 themes.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertEquals(21, names(openMain()).size());
    }

    @Test
    public void theStarKeepsAFavouriteAcrossARestartAndTheTabsFilterByIt() {
        MainActivity main = openMain();
        // Stars row 1 (THEME_15) and row 0 (THEME_12), then unstars row 1, so THEME_12 is the only
        // favourite left.
        tap(main, 1, R.id.img_favorite);
        tap(main, 0, R.id.img_favorite);
        tap(main, 1, R.id.img_favorite);
        assertEquals(List.of("THEME_12"), main.themeAdapter.getFavorites());

        // A second activity in the same process reads the favourite back from storage.
        MainActivity restarted = openMain();
        restarted.getBinding().lnTabFavorites.performClick();
        // Lets the delayed refresh after a tab switch run before the list is read.
        after(300);
        assertEquals(List.of("THEME_12"), names(restarted));

        // unstarring on the Favorites tab refreshes the list at once
        tap(restarted, 0, R.id.img_favorite);
        assertEquals(List.of(), names(restarted));
        assertEquals(View.VISIBLE, restarted.getBinding().lnEmpty.getVisibility());
        restarted.getBinding().lnTabAll.performClick();
        after(300);
        // Back on All, the full 28 items return, ad slots included.
        assertEquals(28, names(restarted).size());
    }

    @Test
    public void aThemeTapOpensTheShowWithItsBackgroundAndTheGearOpensSettings() {
        MainActivity main = openMain();
        tapTheme(main, 1);
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(FireworkActivity.class.getName(), first.getComponent().getClassName());
        // Row 1 is THEME_15, and the started intent carries its drawable id as the show's
        // background.
        assertEquals(R.drawable.img_theme_15, first.getIntExtra("KEY_GET_ID_BACKGROUND", 0));

        // a second tap inside the interstitial throttle opens the theme directly
        tapTheme(main, 2);
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(R.drawable.img_theme_19, second.getIntExtra("KEY_GET_ID_BACKGROUND", 0));
        // The extra names the screen that opened the show.
        assertEquals("MainActivity", second.getStringExtra("key_tracking_screen_from"));

        main.getBinding().icSetting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outsideTheThrottleALoadedInterstitialShowsFirstAndTheThemeOpensWhenItCloses() throws Exception {
        // Defaults turn on the interstitial for a theme tap and set a 30000 ms interval. fetched =
        // true lets AdConfig use them as they are. fillNextLoad lets the preload during openMain
        // fill PreloadedAds.mainInterstitial.
        FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();
        ConfigResult.Builder defaults = ConfigResult.newBuilder();
        defaults.configs = new JSONObject(Map.of("interstitial_category", "true", "on_time_show_inter", "30000"));
        remoteConfig.defaultsCache.put(defaults.build());
        AdConfig.remoteConfig = remoteConfig;
        AdConfig.fetched = true;
        MobileAds.fillNextLoad = true;
        MainActivity main = openMain();
        InterstitialAd ad = PreloadedAds.mainInterstitial.interstitialAd;

        tapTheme(main, 0);
        // The loading dialog appears first, and the first offer on a fresh install sets
        // IS_FIRST_OPEN and KEY_FIRST_TIME.
        assertTrue(InterstitialAdManager.getInstance().loadingDialog.isShowing());
        // a fresh install's first offer starts the day that the ad units' counts run in
        assertTrue(main.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false));
        assertTrue(main.getSharedPreferences("setting_admob.pref", 0).getLong("KEY_FIRST_TIME", 0) > 0);
        // 800 ms later the ad shows and its time is saved. The theme is not started yet; it waits
        // for the ad to close.
        after(800);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(prefs().getLong("KEY_SAVE_TIME_SHOW_INTER", 0) > 0);

        // Calling the dismissal callback acts as the user closing the ad. The theme then opens,
        // the preloaded ad is cleared and the dialog hides.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(R.drawable.img_theme_12, show.getIntExtra("KEY_GET_ID_BACKGROUND", 0));
        assertNull(PreloadedAds.mainInterstitial);
        assertFalse(InterstitialAdManager.getInstance().loadingDialog.isShowing());
    }
}
