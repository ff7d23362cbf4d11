/*
 * Runs the splash screen: it starts Mobile Ads, shows the launcher icon and starts an asynchronous
 * remote config fetch with string defaults and activation. It then either sends a UMP consent
 * request or starts NextScreenThread. The static loadAdsOrNavigate picks the next step from a
 * preference and remote config flags. It preloads native ads and, when the splash interstitial is
 * enabled, loads it under 5 s and 25 s timeouts instead of opening LanguageActivity directly.
 * State is shared through AdConfig (remoteConfig, fetched, splashListener), PreloadedAds and the
 * InterstitialAdManager singleton, and remote flags are read only once AdConfig.fetched is true.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.splash

import android.content.Intent
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import remoteconfig.FirebaseRemoteConfigSettings
import remoteconfig.FetchContinuation
import com.bumptech.glide.Glide
import consent.ConsentState
import admanager.PreloadedAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.belvarex.wallpaper.firework.simulator.R
import com.belvarex.wallpaper.firework.simulator.ui.component.language.LanguageActivity
import remoteconfig.ComponentContainer
import consent.ConsentUpdateFailureCallback
import ads.AdConfig
import ads.NativeAdListener
import ads.RemoteConfigListener
import ads.InitCallback
import remoteconfig.FetchTask
import app.profile.AppBridge
import app.databinding.SplashBaseBinding
import kotlin.reflect.KClass
import analytics.Analytics
import util.Preconditions
import remoteconfig.MainDispatcher
import org.json.JSONException
import org.json.JSONObject
import splash.SplashBaseActivity
import app.favorites.ConsentCallback
import consentflow.ConsentUpdateCallback
import remoteconfig.RemoteConfigActivator
import remoteconfig.RemoteConfigProvider
import remoteconfig.TaskContinuation
import configstorage.ConfigResult
import remoteconfig.RemoteConfigImpl
import callbacks.AdCallback
import navigation.NextScreenThread
import ads.InterstitialAdManager
import ads.InterstitialLoadCallback
import ads.MobileAdsInitListener
import ads.TimeoutRunnable
import tracking.AdConstants
import admanager.AdManager

/**
 * setupContent stores this instance in AdConfig.splashListener, so AdConfig can reach the activity
 * through the InitCallback interface.
 */
class SplashActivity : SplashBaseActivity<SplashBaseBinding>(2), InitCallback {
    @JvmField @Volatile var consentShown = false

    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun loadAdsOrNavigate(activity: SplashActivity) {
            // This flag comes from the default shared preferences, not from sharedPrefs() as the
            // reads in setupContent do.
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
            val defaultValue = false
            val firstOpenType: KClass<*> = Boolean::class
            // firstOpenType is fixed to Boolean::class, so the getBoolean branch is the one taken,
            // and it yields false when the key is missing.
            val firstOpenApp: Boolean? = when (firstOpenType) {
                String::class -> defaultSharedPreferences.getString(
                    "GET_FIRST_OPEN_APP", defaultValue as? String
                ) as Boolean?
                Int::class -> defaultSharedPreferences.getInt(
                    "GET_FIRST_OPEN_APP", (defaultValue as? Int) ?: -1
                ) as Boolean?
                Boolean::class -> defaultSharedPreferences.getBoolean("GET_FIRST_OPEN_APP", false)
                Float::class -> defaultSharedPreferences.getFloat(
                    "GET_FIRST_OPEN_APP", (defaultValue as? Float) ?: -1.0f
                ) as Boolean?
                Long::class -> defaultSharedPreferences.getLong(
                    "GET_FIRST_OPEN_APP", (defaultValue as? Long) ?: -1L
                ) as Boolean?
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            // Both PreloadedAds setters always receive the same value: false when the flag is
            // absent or false, true otherwise.
            if (firstOpenApp == defaultValue) {
                PreloadedAds.loadLanguageNative(false, activity)
                PreloadedAds.loadOnboardingNative(false, activity)
            } else {
                PreloadedAds.loadLanguageNative(true, activity)
                PreloadedAds.loadOnboardingNative(true, activity)
            }
            // The home native preload is skipped whenever PreloadedAds.homeNative is already set.
            if (PreloadedAds.homeNative == null) {
                // Remote config is only consulted once it has been fetched
                val nativeHomeEnabled = try {
                    // Any exception while reading the flag is printed and counts as disabled, so a
                    // broken config never stops the splash flow.
                    AdConfig.fetched && AdConfig.remoteConfig.getBoolean("native_home")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // The home native loads only when the flag and the network are both present;
                // either way, control goes on to the interstitial check below.
                if (nativeHomeEnabled && Preconditions.isNetworkAvailable(activity)) {
                    AdManager.getInstance().loadNative(
                        activity,
                        "YOUR_NATIVE_HOME_AD_UNIT_ID",
                        R.layout.layout_native_home,
                        NativeAdListener(1)
                    )
                }
            }
            // Same guarded read as native_home: a missing fetch or an exception gives false.
            val interSplashEnabled = try {
                AdConfig.fetched && AdConfig.remoteConfig.getBoolean("inter_splash_image")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // When this branch runs, the method returns before openLanguageScreen, so this method
            // navigates itself only when the interstitial path is skipped.
            if (interSplashEnabled && Preconditions.isNetworkAvailable(activity)) {
                AdManager.getInstance()
                val callback = AdCallback(activity, 0)
                val interstitialManager = InterstitialAdManager.getInstance()
                // Clearing pendingShow and timedOut before a new load keeps state left over from
                // an earlier load on the singleton from affecting this one.
                interstitialManager.pendingShow = false
                interstitialManager.timedOut = false
                AppBridge.getInstance()
                // Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one, such as the main thread; this first runnable uses mode 0
                // and fires after 5 s.
                Handler().postDelayed(TimeoutRunnable(interstitialManager, activity, callback, 0), 5000L)
                // The second runnable uses mode 1 and fires after 25 s; unlike the 5 s one, it is
                // stored on the manager, so it stays reachable through handler and timeoutTask
                // after the load starts.
                val timeoutHandler = Handler()
                interstitialManager.handler = timeoutHandler
                val timeoutRunnable = TimeoutRunnable(interstitialManager, activity, callback, 1)
                interstitialManager.timeoutTask = timeoutRunnable
                timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                // showing is set before loadAd starts, so it is already true when
                // InterstitialLoadCallback runs.
                interstitialManager.showing = true
                interstitialManager.loadAd(
                    activity,
                    "YOUR_INTER_SPLASH_AD_UNIT_ID",
                    InterstitialLoadCallback(interstitialManager, activity, callback)
                )
                return
            }
            activity.openLanguageScreen()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun setupContent() {
        // Ads SDK initialization starts first, before the remote config and consent work further
        // down.
        MobileAds.initialize(this, MobileAdsInitListener(1))

        // requestManagerRetriever.get(this) ties the Glide request to this activity's lifecycle,
        // so the load stops when the activity is destroyed.
        Glide.get(this).requestManagerRetriever.get(this).load(R.mipmap.ic_launcher).into(binding.splashImage)

        val defaultValue = false
        val selectLanguageType: KClass<*> = Boolean::class
        val preferences = sharedPrefs()
        val selectLanguage: Boolean? = when (selectLanguageType) {
            String::class -> preferences.getString(
                "KEY_SELECT_LANGUAGE", defaultValue as? String
            ) as Boolean?
            Int::class -> preferences.getInt(
                "KEY_SELECT_LANGUAGE", (defaultValue as? Int) ?: -1
            ) as Boolean?
            Boolean::class -> preferences.getBoolean("KEY_SELECT_LANGUAGE", false)
            Float::class -> preferences.getFloat(
                "KEY_SELECT_LANGUAGE", (defaultValue as? Float) ?: -1.0f
            ) as Boolean?
            Long::class -> preferences.getLong(
                "KEY_SELECT_LANGUAGE", (defaultValue as? Long) ?: -1L
            ) as Boolean?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        selectLanguage == true

        val firstOnBoardingType: KClass<*> = Boolean::class
        val onBoardingPreferences = sharedPrefs()
        val firstOnBoarding: Boolean? = when (firstOnBoardingType) {
            String::class -> onBoardingPreferences.getString(
                "KEY_FIRST_ON_BOARDING", defaultValue as? String
            ) as Boolean?
            Int::class -> onBoardingPreferences.getInt(
                "KEY_FIRST_ON_BOARDING", (defaultValue as? Int) ?: -1
            ) as Boolean?
            Boolean::class -> onBoardingPreferences.getBoolean("KEY_FIRST_ON_BOARDING", false)
            Float::class -> onBoardingPreferences.getFloat(
                "KEY_FIRST_ON_BOARDING", (defaultValue as? Float) ?: -1.0f
            ) as Boolean?
            Long::class -> onBoardingPreferences.getLong(
                "KEY_FIRST_ON_BOARDING", (defaultValue as? Long) ?: -1L
            ) as Boolean?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        firstOnBoarding == true

        // From here on, AdConfig can call back into this activity through its splashListener.
        AdConfig.splashListener = this
        val executor = MainDispatcher
        // Every later step uses the instance stored here, including the flag reads in
        // loadAdsOrNavigate.
        AdConfig.remoteConfig = ComponentContainer.getInstance().get(RemoteConfigProvider::class.java).getRemoteConfig()
        val intervals = RemoteConfigImpl.intervals
        val settings = FirebaseRemoteConfigSettings()
        // The fetch times out after 60 s, and 3600 s means a network fetch happens at most once
        // per hour.
        settings.fetchTimeoutInSeconds = 60L
        settings.minimumFetchIntervalInSeconds = 3600L
        val remoteConfig = AdConfig.remoteConfig
        val fetchTask = FetchTask(5, remoteConfig, settings)
        val configExecutor = remoteConfig.executor
        // Tasks.call runs FetchTask on the remote config executor and returns at once; the
        // resulting Task is not kept.
        Tasks.call(configExecutor, fetchTask)

        // Remote config defaults are stored as strings
        val defaults = AdConfig.defaults
        val outputMap = HashMap<String, String>()
        // A ByteArray value is decoded with the platform default charset; any other value goes
        // through toString, so true becomes "true" and 60 becomes "60".
        for ((key, value) in defaults) {
            if (value is ByteArray) {
                outputMap[key] = String(value)
                continue
            }
            outputMap[key] = value.toString()
        }
        // If JSONObject rejects the map, the error is logged, defaultsConfig is null and no
        // defaults are written to the cache.
        val defaultsConfig = try {
            val configResult = ConfigResult.newBuilder()
            configResult.configs = JSONObject(outputMap)
            configResult.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void?>(null)
            null
        }
        if (defaultsConfig != null) {
            // TaskContinuation(10) runs on MainDispatcher only after the defaults are stored
            // successfully.
            remoteConfig.defaultsCache.put(defaultsConfig).onSuccessTask(executor, TaskContinuation(10))
        }

        val fetchHandler = remoteConfig.fetchHandler
        val metadata = fetchHandler.metadata
        // The stored interval from the fetch metadata wins;
        // RemoteConfigImpl.DEFAULT_MINIMUM_FETCH_INTERVAL applies only when none was saved.
        val minimumFetchIntervalInSeconds = metadata.preferences.getLong(
            "minimum_fetch_interval_in_seconds",
            RemoteConfigImpl.DEFAULT_MINIMUM_FETCH_INTERVAL
        )
        // Copying the headers into a new HashMap keeps the fetch-type header out of the map held
        // by fetchHandler.
        val headers = HashMap(fetchHandler.headers)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val fetchedTask = fetchHandler.fetchedCache.get()
        val fetchContinuation = FetchContinuation(fetchHandler, minimumFetchIntervalInSeconds, headers)
        // The chain runs in order: FetchContinuation on the fetch executor, TaskContinuation(11)
        // on MainDispatcher, then activation on the config executor. A failed stage skips the
        // onSuccessTask steps after it, while RemoteConfigListener is notified either way.
        fetchedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
            .onSuccessTask(executor, TaskContinuation(11))
            .onSuccessTask(configExecutor, RemoteConfigActivator(remoteConfig))
            .addOnCompleteListener(RemoteConfigListener())
        val currentConfig = AdConfig.remoteConfig
        AdConfig.remoteConfig = currentConfig

        val consentDefault = false
        val confirmConsentType: KClass<*> = Boolean::class
        val consentPreferences = sharedPrefs()
        val confirmConsent: Boolean? = when (confirmConsentType) {
            String::class -> consentPreferences.getString(
                "key_confirm_consent", consentDefault as? String
            ) as Boolean?
            Int::class -> consentPreferences.getInt(
                "key_confirm_consent", (consentDefault as? Int) ?: -1
            ) as Boolean?
            Boolean::class -> consentPreferences.getBoolean("key_confirm_consent", false)
            Float::class -> consentPreferences.getFloat(
                "key_confirm_consent", (consentDefault as? Float) ?: -1.0f
            ) as Boolean?
            Long::class -> consentPreferences.getLong(
                "key_confirm_consent", (consentDefault as? Long) ?: -1L
            ) as Boolean?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // The consent flow is considered only while key_confirm_consent is false or missing.
        if (confirmConsent == consentDefault) {
            val userGlobalType: KClass<*> = Boolean::class
            val userGlobalPreferences = sharedPrefs()
            val isUserGlobal: Boolean? = when (userGlobalType) {
                String::class -> userGlobalPreferences.getString(
                    "key_is_user_global", consentDefault as? String
                ) as Boolean?
                Int::class -> userGlobalPreferences.getInt(
                    "key_is_user_global", (consentDefault as? Int) ?: -1
                ) as Boolean?
                Boolean::class -> userGlobalPreferences.getBoolean("key_is_user_global", false)
                Float::class -> userGlobalPreferences.getFloat(
                    "key_is_user_global", (consentDefault as? Float) ?: -1.0f
                ) as Boolean?
                Long::class -> userGlobalPreferences.getLong(
                    "key_is_user_global", (consentDefault as? Long) ?: -1L
                ) as Boolean?
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            // The consent request also requires key_is_user_global to be false or missing and a
            // network connection; otherwise control falls through to NextScreenThread.
            if (isUserGlobal == consentDefault && Preconditions.isNetworkAvailable(this)) {
                AdConstants.initMarker
                Analytics.getInstance().logEvent(null, "new_load_consent_1")
                val consentHelper = ConsentCallback(this, 1)
                // The consent information is kept in ConsentState, so the update callbacks and
                // other code use the same object.
                ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(consentHelper.host)
                val parameters = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                val consentInformation = ConsentState.consentInformation
                if (consentInformation != null) {
                    // The success and failure callbacks both wrap consentHelper, which holds this
                    // activity as host.
                    consentInformation.requestConsentInfoUpdate(
                        consentHelper.host,
                        parameters,
                        ConsentUpdateCallback(consentHelper),
                        ConsentUpdateFailureCallback(consentHelper)
                    )
                }
                // Returning here skips NextScreenThread, so setupContent starts it only when the
                // consent request is not sent.
                return
            }
        }
        NextScreenThread(this).start()
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from
     * LanguageActivity cannot return here. The extra records this class's simple name as the
     * source screen.
     */
    fun openLanguageScreen() {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            "key_tracking_screen_from",
            javaClass.simpleName
        )
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finishAffinity also closes every activity below this
        // one in the task that shares its affinity.
        finishAffinity()
    }

    /**
     * Each resume posts a new mode-8 TimeoutRunnable on the main looper after 1000 ms; nothing
     * here cancels an earlier one, so repeated resumes queue several.
     */
    override fun onResume() {
        super.onResume()
        AdManager.getInstance()
        val callback = AdCallback(this, 1)
        val interstitialManager = InterstitialAdManager.getInstance()
        Handler(mainLooper).postDelayed(TimeoutRunnable(interstitialManager, this, callback, 8), 1000)
    }
}
