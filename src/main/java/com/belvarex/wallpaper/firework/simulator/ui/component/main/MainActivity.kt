/*
 * Sets up the home screen's grid of firework wallpaper themes and keeps it in step with ads and
 * saved favorites. setupContent does the work in order: it records the first open, may schedule a
 * delayed task for consent, shows the loading views, builds the adapter, may start an interstitial
 * load, and fills the theme list with ad slots mixed in. It then registers a receiver for the
 * wallpaper-service destroy broadcast. PreloadedAds.listener is shared with the onboarding screen,
 * so each screen clears it only if it still points to itself. The companion helpers rebuild
 * favorites from saved theme names and post a task that shows a result list.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.main

import actions.ActivityListener
import ads.InterstitialAdManager
import admanager.AdLoadHandler
import admanager.AdManager
import admodel.LoadedAd
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.view.View
import ads.AdConfig
import ads.NativeAdListener
import ads.AdLoadCallback
import app.profile.AppBridge
import category.ThemeCategory
import checker.ResumeChecker
import admanager.PreloadedAds
import app.favorites.ShowThemesTask
import com.google.gson.Gson
import com.belvarex.wallpaper.firework.simulator.R
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel
import compat.ReceiverCompat
import app.databinding.FavoritesBaseBinding
import app.favorites.ActivityTask
import app.favorites.BackPressCallback
import app.favorites.BooleanObserver
import app.favorites.FireworkBackgroundAdapter
import app.favorites.MainActionFunction
import app.favorites.StringListTypeToken
import receiver.ActivityReceiver
import splash.SplashBaseActivity
import util.Preconditions
import viewutil.ViewClickHelper

class MainActivity : SplashBaseActivity<FavoritesBaseBinding>(1),
    AdLoadCallback {

    /**
     * Full grid contents in display order; after setupContent it also holds the ad placeholder
     * entries, and loadFavoriteThemes matches saved names against it.
     */
    @JvmField
    val themes = ArrayList<ThemeModel>()
    /**
     * Refilled in place by loadFavoriteThemes and returned by reference, so every caller shares
     * this one list.
     */
    @JvmField
    val favoriteThemes = ArrayList<ThemeModel>()
    @JvmField
    var themeAdapter: FireworkBackgroundAdapter? = null
    @JvmField
    var selectedTab = DEFAULT_TAB

    /**
     * Registered in setupContent together with destroyReceiver; onDestroy unregisters the
     * receiver, so the two calls must stay paired.
     */
    @JvmField
    val intentFilter = IntentFilter("ACTION_DESTROY_WALLPAPER_SERVICE")
    @JvmField
    val destroyReceiver = ActivityReceiver(
        this, 8
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun setupContent() {
        // Written as true every time setupContent runs, not only on the very first launch.
        Preconditions.putPreference(
            "GET_FIRST_OPEN_APP", true, Preconditions.getPreferences(this)
        )

        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))

        //consent
        if (!appPreferences.getBoolean(
                "key_confirm_consent", false
            ) && !appPreferences.getBoolean(
                "key_is_user_global", false
            )
        ) {
            // Defaults to true, so a config that has not been fetched still allows the delayed
            // task; only a throw while reading the flag turns it off.
            var isConsentEnable = true
            try {
                if (AdConfig.fetched) isConsentEnable =
                    AdConfig.remoteConfig.getBoolean("on_show_dialog_consent")
            } catch (e: Exception) {
                e.printStackTrace()
                isConsentEnable = false
            }
            if (isConsentEnable) {
                // Handler() binds to the calling thread's looper, and the task runs 5000 ms later;
                // this is only reached while neither consent preference has been set.
                Handler().postDelayed(
                    ActivityTask(
                        this, 1
                    ), 5000
                )
            }
        }

        // The progress bar and the empty layout are shown before any data exists; the task posted
        // next runs 3000 ms later.
        binding.progressBar.visibility = View.VISIBLE
        binding.lnEmpty.visibility = View.VISIBLE
        Handler().postDelayed(
            ActivityTask(
                this, 0
            ), 3000
        )

        // The adapter gets its context, loader and listener before the RecyclerView receives it,
        // so it is fully configured before any row binds.
        themeAdapter = FireworkBackgroundAdapter().apply {
            context = this@MainActivity
            loader = MainActionFunction(
                this@MainActivity, 0
            )
            listener = ActivityListener(this@MainActivity, 3)
        }
        binding.recyclerView.adapter = themeAdapter

        //preload ads
        PreloadedAds.listener = this
        // Unlike the consent flag, this defaults to false: a missing config or a failed read means
        // no interstitial is requested.
        var isInterEnable = false
        try {
            if (AdConfig.fetched) isInterEnable = AdConfig.remoteConfig.getBoolean(
                "interstitial_category"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isInterEnable) {
            if (Preconditions.isNetworkAvailable(
                    this
                )
            ) {
                // A load is requested only while PreloadedAds.mainInterstitial is null, so running
                // setup again does not start a second request.
                if (PreloadedAds.mainInterstitial == null) {
                    AdManager.getInstance()
                    val loadCallback = NativeAdListener(0)
                    val loadRequest = LoadedAd()
                    InterstitialAdManager.getInstance().loadAd(
                        this,
                        "ca-app-pub-0000000000000000/0000000000",
                        AdLoadHandler(loadRequest, loadCallback)
                    )
                }
            }
        }

        // Clearing first means a second run of setupContent rebuilds the list rather than
        // appending to it; the order added here is the order shown, not numeric order.
        themes.clear()
        themes.add(
            ThemeModel(
                "THEME_12", R.drawable.img_theme_12
            )
        )

        themes.add(
            ThemeModel(
                "THEME_15", R.drawable.img_theme_15
            )
        )
        themes.add(
            ThemeModel(
                "THEME_19", R.drawable.img_theme_19
            )
        )
        themes.add(
            ThemeModel(
                "THEME_1", R.drawable.img_theme_1
            )
        )
        themes.add(
            ThemeModel(
                "THEME_2", R.drawable.img_theme_2
            )
        )
        themes.add(
            ThemeModel(
                "THEME_3", R.drawable.img_theme_3
            )
        )
        themes.add(
            ThemeModel(
                "THEME_4", R.drawable.img_theme_4
            )
        )
        themes.add(
            ThemeModel(
                "THEME_5", R.drawable.img_theme_5
            )
        )
        themes.add(
            ThemeModel(
                "THEME_6", R.drawable.img_theme_6
            )
        )
        themes.add(
            ThemeModel(
                "THEME_7", R.drawable.img_theme_7
            )
        )
        themes.add(
            ThemeModel(
                "THEME_8", R.drawable.img_theme_8
            )
        )
        themes.add(
            ThemeModel(
                "THEME_9", R.drawable.img_theme_9
            )
        )
        themes.add(
            ThemeModel(
                "THEME_10", R.drawable.img_theme_10
            )
        )
        themes.add(
            ThemeModel(
                "THEME_11", R.drawable.img_theme_11
            )
        )
        themes.add(
            ThemeModel(
                "THEME_13", R.drawable.img_theme_13
            )
        )
        themes.add(
            ThemeModel(
                "THEME_14", R.drawable.img_theme_14
            )
        )
        themes.add(
            ThemeModel(
                "THEME_16", R.drawable.img_theme_16
            )
        )
        themes.add(
            ThemeModel(
                "THEME_17", R.drawable.img_theme_17
            )
        )
        themes.add(
            ThemeModel(
                "THEME_18", R.drawable.img_theme_18
            )
        )
        themes.add(
            ThemeModel(
                "THEME_20", R.drawable.img_theme_20
            )
        )
        themes.add(
            ThemeModel(
                "THEME_21", R.drawable.img_theme_21
            )
        )

        // when connected, an ad slot follows every third theme
        val newList = ArrayList<ThemeModel>()
        // Worked example: 21 themes give indices 2, 5, …, 20, which adds 7 ad entries for 28 items
        // in total, with the last item an ad; offline, the list stays at 21.
        for (i in themes.indices) {
            newList.add(themes[i])
            if (Preconditions.isNetworkAvailable(
                    this
                )
            ) {
                AppBridge.getInstance()
                if ((i + 1) % 3 == 0) {
                    // Placeholders are the only entries with category ADS; real themes use the
                    // default ALL category.
                    val nativeModel =
                        ThemeModel(
                            "Ads", 0, ThemeCategory.ADS
                        )
                    newList.add(nativeModel)
                }
            }
        }
        // The contents are replaced in place, so any holder of the themes reference sees the
        // merged list.
        themes.clear()
        themes.addAll(newList)
        themeAdapter?.setData(themes)

        // On API 26 and above, registration goes through ReceiverCompat; below that, the
        // activity's own registerReceiver is used.
        if (Build.VERSION.SDK_INT >= 26) {
            ReceiverCompat.registerReceiver(this, destroyReceiver, intentFilter)
        } else registerReceiver(
            destroyReceiver, intentFilter
        )
    }

    override fun setupClickListeners() {
        ViewClickHelper.setOnClick(
            binding.icSetting,
            MainActionFunction(
                this, 1
            )
        )
        ViewClickHelper.setOnClick(
            binding.lnTabAll,
            MainActionFunction(
                this, 2
            )
        )
        ViewClickHelper.setOnClick(
            binding.lnTabFavorites,
            MainActionFunction(
                this, 3
            )
        )
    }

    /**
     * A failed load leaves the grid as it is.
     */
    override fun onAdFailed() {

    }

    /**
     * Rebinds every row so ad slots can pick up the ad that just became available.
     */
    override fun onAdReady() {
        themeAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        ResumeChecker(this).check(this, BooleanObserver())
    }

    /** Lets go of the receiver that setupContent registered, and of the ad slot's callback. */
    override fun onDestroy() {
        unregisterReceiver(destroyReceiver)
        if (PreloadedAds.listener === this) PreloadedAds.listener = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun loadFavoriteThemes(activity: MainActivity): ArrayList<ThemeModel> {
            activity.favoriteThemes.clear()
            val gson = Gson()
            val favoriteJson = activity.appPreferences.getString(
                "KEY_GET_FAVORITE", ""
            )
            if (!favoriteJson.isNullOrEmpty()) {
                val favoriteList: ArrayList<String> = gson.fromJson<ArrayList<String>>(
                    favoriteJson, StringListTypeToken().type
                ) ?: ArrayList()
                for (i in favoriteList.indices) {
                    for (j in activity.themes.indices) if (favoriteList[i] == activity.themes[j].name) activity.favoriteThemes.add(
                        activity.themes[j]
                    )
                }
            }
            return activity.favoriteThemes
        }


        @JvmStatic
        fun applyThemesDelayed(
            activity: MainActivity,
            result: ArrayList<ThemeModel>
        ) {
            Handler().postDelayed(
                ShowThemesTask(
                    19, result, activity
                ), 300
            )
        }
    }
}
