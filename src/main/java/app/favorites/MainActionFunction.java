/*
 * Click handlers for the main screen, with kind choosing the action. Kind 0 opens a theme, kind 1
 * opens settings, kind 2 switches to the All tab and any other kind to the Favorites tab. Opening
 * a theme is rate-limited by KEY_SAVE_TIME_SHOW_INTER. Once enough time has passed since the last
 * attempt, the code tries to show the preloaded main interstitial and continues into
 * FireworkActivity through OpenFireworkAction; otherwise it starts FireworkActivity directly. Tab
 * switches swap colours and indicators, show the progress bar, hide the list, record selectedTab
 * and pass a theme list to MainActivity.applyThemesDelayed. The ad path shares state (mode,
 * loadingDialog) with the InterstitialAdManager singleton and several preference files.
 */
package app.favorites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.jp.admob.AppOpenManager;
import admanager.PreloadedAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.fireword.FireworkActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel;
import com.belvarex.wallpaper.firework.simulator.ui.component.setting.SettingActivity;

import app.databinding.FavoritesBaseBinding;

import admodel.LoadedAd;

import admanager.AdManager;
import ads.InterstitialShowCallback;

import app.profile.AppBridge;

import util.Preconditions;

import androidx.core.content.ContextCompat;

import ads.AdConfig;

import kotlin.Unit;

import dialogs.LoadingDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.internal.Lambda;

import ads.InterstitialAdManager;
import interstitial.InterstitialContentCallback;
import interstitial.ShowInterstitialTask;

import kotlin.reflect.KClass;

public final class MainActionFunction extends Lambda implements Function1 {
    /**
     * Both invoke and updateTabs branch on this, so one instance always performs one action.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActionFunction(MainActivity mainActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Runs the non-theme actions. Kind 1 opens SettingActivity, kind 2 selects the All tab and
     * other kinds the Favorites tab; kind 0 would fall into the Favorites branch.
     */
    public final void updateTabs() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 1:
                Preconditions.checkNotNullParameter(mainActivity, "fromActivity");
                Intent intent = new Intent(mainActivity, SettingActivity.class);
                intent.putExtra("key_tracking_screen_from", "MainActivity");
                mainActivity.startActivity(intent);
                return;
            case 2:
                // The guard makes a tap on the already selected tab a no-op, so the list is not
                // reloaded.
                if (mainActivity.selectedTab != 0) {
                    FavoritesBaseBinding bindingForAll = mainActivity.getBinding();
                    bindingForAll.tvTabAll.setTextColor(ContextCompat.getColor(mainActivity, R.color.white));
                    View allIndicator = mainActivity.getBinding().viewTabAll;
                    Preconditions.checkNotNullExpressionValue(allIndicator, "viewTabAll");
                    // The hidden indicator is INVISIBLE and keeps its space, so the tab row does
                    // not shift.
                    allIndicator.setVisibility(View.VISIBLE);
                    FavoritesBaseBinding bindingForFavorites = mainActivity.getBinding();
                    bindingForFavorites.tvTabFavorites.setTextColor(ContextCompat.getColor(mainActivity, R.color.color_AAAAB8));
                    View favoritesIndicator = mainActivity.getBinding().viewTabTabFavorites;
                    Preconditions.checkNotNullExpressionValue(favoritesIndicator, "viewTabTabFavorites");
                    favoritesIndicator.setVisibility(View.INVISIBLE);
                    View loadingView = mainActivity.getBinding().progressBar;
                    Preconditions.checkNotNullExpressionValue(loadingView, "progressBar");
                    // The progress bar is shown and the list hidden while the themes are applied;
                    // ActivityTask kind 0 hides the progress bar again, along with the empty view.
                    loadingView.setVisibility(View.VISIBLE);
                    View listView = mainActivity.getBinding().recyclerView;
                    Preconditions.checkNotNullExpressionValue(listView, "recyclerView");
                    listView.setVisibility(View.GONE);
                    // selectedTab is set before the reload, so a second tap arriving later is
                    // ignored by the guard above.
                    mainActivity.selectedTab = 0;
                    // The All tab is filled from the activity's full themes list.
                    MainActivity.applyThemesDelayed(mainActivity, mainActivity.themes);
                    return;
                }
                return;
            default:
                if (mainActivity.selectedTab != 1) {
                    FavoritesBaseBinding bindingForAllTab = mainActivity.getBinding();
                    bindingForAllTab.tvTabAll.setTextColor(ContextCompat.getColor(mainActivity, R.color.color_AAAAB8));
                    View allTabIndicator = mainActivity.getBinding().viewTabAll;
                    Preconditions.checkNotNullExpressionValue(allTabIndicator, "viewTabAll");
                    allTabIndicator.setVisibility(View.INVISIBLE);
                    FavoritesBaseBinding bindingForFavoritesTab = mainActivity.getBinding();
                    bindingForFavoritesTab.tvTabFavorites.setTextColor(ContextCompat.getColor(mainActivity, R.color.white));
                    View favoritesTabIndicator = mainActivity.getBinding().viewTabTabFavorites;
                    Preconditions.checkNotNullExpressionValue(favoritesTabIndicator, "viewTabTabFavorites");
                    favoritesTabIndicator.setVisibility(View.VISIBLE);
                    View progressView = mainActivity.getBinding().progressBar;
                    Preconditions.checkNotNullExpressionValue(progressView, "progressBar");
                    progressView.setVisibility(View.VISIBLE);
                    View itemsView = mainActivity.getBinding().recyclerView;
                    Preconditions.checkNotNullExpressionValue(itemsView, "recyclerView");
                    itemsView.setVisibility(View.GONE);
                    mainActivity.selectedTab = 1;
                    // Favourites are loaded at switch time, so changes made since the last visit
                    // are included.
                    MainActivity.applyThemesDelayed(mainActivity, MainActivity.loadFavoriteThemes(mainActivity));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                ThemeModel themeModel = (ThemeModel) obj;
                Preconditions.checkNotNullParameter(themeModel, "model");
                Preconditions.checkNotNullParameter(mainActivity, "context");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity);
                Preconditions.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
                Long defaultValue = 0L;
                // Reads KEY_SAVE_TIME_SHOW_INTER as a Long with default 0 by comparing the
                // requested Kotlin class against each supported type; a type that matches none
                // throws UnsupportedOperationException.
                ReflectionFactory reflection = new ReflectionFactory();
                KClass valueType = reflection.getOrCreateKotlinClass(Long.class);
                Long saved;
                if (Preconditions.areEqual(valueType, reflection.getOrCreateKotlinClass(String.class))) {
                    saved = (Long) (Object) prefs.getString("KEY_SAVE_TIME_SHOW_INTER",
                            (Object) defaultValue instanceof String ? (String) (Object) defaultValue : null);
                } else if (Preconditions.areEqual(valueType, reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    Integer num = (Object) defaultValue instanceof Integer ? (Integer) (Object) defaultValue : null;
                    saved = (Long) (Object) Integer.valueOf(prefs.getInt("KEY_SAVE_TIME_SHOW_INTER", num != null ? num.intValue() : -1));
                } else if (Preconditions.areEqual(valueType, reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    Boolean bool = (Object) defaultValue instanceof Boolean ? (Boolean) (Object) defaultValue : null;
                    saved = (Long) (Object) Boolean.valueOf(prefs.getBoolean("KEY_SAVE_TIME_SHOW_INTER", bool != null ? bool.booleanValue() : false));
                } else if (Preconditions.areEqual(valueType, reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    Float f = (Object) defaultValue instanceof Float ? (Float) (Object) defaultValue : null;
                    saved = (Long) (Object) Float.valueOf(prefs.getFloat("KEY_SAVE_TIME_SHOW_INTER", f != null ? f.floatValue() : -1.0f));
                } else if (Preconditions.areEqual(valueType, reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    saved = prefs.getLong("KEY_SAVE_TIME_SHOW_INTER", defaultValue != null ? defaultValue.longValue() : -1L);
                } else {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                // Example: saved 1,000,000 and now 1,030,000 gives an elapsed 30,000 ms. The ad
                // path runs only if that is at least AdConfig.getOnTimeShowInter().
                long savedTime = saved != null ? saved.longValue() : 0;
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - savedTime;
                Log.d("AppTrace", String.valueOf(elapsed));
                Log.d("AppTrace", "RemoteConfigUtils.getTimeShowInter(): " + AdConfig.getOnTimeShowInter());
                // With no saved time, savedTime is 0 and elapsed equals the current epoch time, so
                // the first theme opening passes this check unless the configured interval is
                // larger.
                if (elapsed >= AdConfig.getOnTimeShowInter()) {
                    AdManager adManager = AdManager.getInstance();
                    LoadedAd holder = PreloadedAds.mainInterstitial;
                    OpenFireworkAction openFireworkAction = new OpenFireworkAction(mainActivity, themeModel);
                    adManager.getClass();
                    // Time since the last interstitial impression comes from jp_ad_pref; a missing
                    // record defaults to 0, which gives the full current epoch value.
                    long sinceLastImpression = System.currentTimeMillis() - mainActivity.getSharedPreferences("jp_ad_pref", Context.MODE_PRIVATE).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0);
                    AdManager.getInstance().config.getClass();
                    // Leaving this block early skips resetting the show counter.
                    showAd:
                    {
                        // 0 * 1000 is 0, so this branch runs only when the stored impression time
                        // lies in the future.
                        if (sinceLastImpression < 0 * 1000) {
                            openFireworkAction.onNextAction();
                        } else if (holder != null && holder.isReady()) {
                            InterstitialShowCallback showCallback = new InterstitialShowCallback(openFireworkAction, mainActivity, holder);
                            InterstitialAdManager instance = InterstitialAdManager.getInstance();
                            InterstitialAd interstitialAd = holder.interstitialAd;
                            // mode is set to 3 here, so the pre-increment below gives 4 and the
                            // show path is taken rather than the dismiss-and-continue branch.
                            instance.mode = 3;
                            // On the first run IS_FIRST_OPEN is false, so KEY_FIRST_TIME is
                            // recorded and the flag set. Later runs clear setting_admob.pref and
                            // restamp KEY_FIRST_TIME once 86,400,000 ms (24 hours) have passed.
                            // For example, a stamp made 25 hours ago triggers the reset. Clearing
                            // also drops the per-ad-unit counts read below.
                            if (!mainActivity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                                mainActivity.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit()
                                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                mainActivity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit()
                                        .putBoolean("IS_FIRST_OPEN", true).apply();
                            } else {
                                long firstTime = mainActivity.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                                if (System.currentTimeMillis() - firstTime >= 86400000) {
                                    mainActivity.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit().clear().apply();
                                    mainActivity.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit()
                                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                }
                            }
                            AppBridge.getInstance().getClass();
                            // Without an ad object the flow continues at once through
                            // showCallback.
                            if (interstitialAd == null) {
                                showCallback.onNextAction();
                            } else {
                                // The content callback is attached before any display, so the ad's
                                // full-screen events reach InterstitialContentCallback with the
                                // same showCallback.
                                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(instance, mainActivity, showCallback, interstitialAd));
                                String adUnitId = interstitialAd.getAdUnitId();
                                // A per-ad-unit count of 100 or more in setting_admob.pref skips
                                // the ad and continues; the daily reset above returns these counts
                                // to 0.
                                if (mainActivity.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) >= 100) {
                                    showCallback.onNextAction();
                                } else if (++instance.mode < 3) {
                                    Dialog dialog = instance.loadingDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    showCallback.onNextAction();
                                } else {
                                    // The loading dialog and the delayed show happen only while
                                    // the app process is at least RESUMED, that is in the
                                    // foreground. Otherwise nothing is shown or continued, and
                                    // only mode is reset.
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                                        try {
                                            Dialog dialog = instance.loadingDialog;
                                            if (dialog != null && dialog.isShowing()) {
                                                instance.loadingDialog.dismiss();
                                            }
                                            // Any dialog still showing is dismissed first, so the
                                            // shared manager holds a single LoadingDialog.
                                            instance.loadingDialog = new LoadingDialog(mainActivity, 0);
                                            instance.loadingDialog.setCancelable(false);
                                            try {
                                                // onInterstitialShow runs before the dialog appears.
                                                // If either throws, the flow continues without the
                                                // ad, and the labeled break also skips the delayed
                                                // show.
                                                showCallback.onInterstitialShow();
                                                instance.loadingDialog.show();
                                                AppOpenManager.getInstance().interstitialShowing = true;
                                            } catch (Exception unused) {
                                                showCallback.onNextAction();
                                                break showAd;
                                            }
                                        } catch (Exception e) {
                                            // A failure while creating the dialog only clears
                                            // loadingDialog and prints the trace; the delayed show
                                            // below is still scheduled.
                                            instance.loadingDialog = null;
                                            e.printStackTrace();
                                        }
                                        // ShowInterstitialTask runs after 800 ms. new Handler()
                                        // binds to the calling thread's Looper, so this must run
                                        // on a thread that has one, such as the main thread.
                                        new Handler().postDelayed(new ShowInterstitialTask(instance, mainActivity, showCallback, interstitialAd, 0), 800);
                                    }
                                    instance.mode = 0;
                                }
                            }
                        } else {
                            openFireworkAction.onNextAction();
                        }
                    }
                    // The time taken before the ad attempt is saved whichever branch ran, so
                    // another theme opening within the interval goes straight to FireworkActivity.
                    SharedPreferences preferences = Preconditions.getPreferences(mainActivity);
                    Preconditions.putPreference("KEY_SAVE_TIME_SHOW_INTER", currentTimeMillis, preferences);
                } else {
                    // Within the interval no ad is attempted and the saved time is left unchanged,
                    // so the interval keeps counting from the last ad attempt. The intent matches
                    // OpenFireworkAction's except for the fixed tracking value.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mainActivity, FireworkActivity.class);
                    intent.putExtra("key_tracking_screen_from", "MainActivity");
                    intent.putExtra("KEY_GET_ID_BACKGROUND", themeModel.drawableRes);
                    intent.putExtras(bundle);
                    mainActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                // The clicked view is unused; kinds 1, 2 and the rest all delegate to updateTabs,
                // which branches on kind again.
                View settingsView = (View) obj;
                updateTabs();
                return Unit.INSTANCE;
            case 2:
                View allTabView = (View) obj;
                updateTabs();
                return Unit.INSTANCE;
            default:
                View favoritesTabView = (View) obj;
                updateTabs();
                return Unit.INSTANCE;
        }
    }
}
