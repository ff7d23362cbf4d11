/*
 * Hosts the fireworks surface view and an optional adaptive banner ad, and loads saved firework
 * options into the on-screen controls. setupContent writes default preferences and applies an
 * optional background resource id taken from the intent. It then sets up the window and audio
 * stream, builds a progress dialog, mirrors four firework-type flags and the firework count in the
 * UI, and decides whether to request a banner. Clicks go to ActionHandler instances told apart
 * only by an integer code, and seek-bar changes go to FireworkCountListener. onResume clears the
 * view's running flag and starts a SimulationTask, and onPause releases the view's sound.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.fireword

import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.belvarex.wallpaper.firework.simulator.R
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView
import ads.AdConfig
import ads.BannerAdListener
import ads.InterstitialAdManager
import app.databinding.FireworksBaseBinding
import app.firework.ui.ActionHandler
import app.firework.ui.FireworkCountListener
import app.firework.ui.SimulationTask
import app.profile.AppBridge
import base.BaseActivity
import util.Preconditions as AppUtils
import settings.AppSettings
import extensions.setOnClick
import admanager.AdManager

class FireworkActivity : BaseActivity<FireworksBaseBinding>() {
    @JvmField
    var fireworksView: FireworksSurfaceView? = null
    @JvmField
    var progressDialog: AlertDialog? = null
    @JvmField
    var isLoaded = false


    override fun getLayoutId(): Int {
        return R.layout.activity_firework
    }

    override fun setupContent() {
        // Sound and auto mode are written as true on every setupContent, so choices saved in
        // earlier sessions do not survive reopening this screen.
        AppUtils.putPreference(KEY_VOLUME, true, AppUtils.getPreferences(this))
        AppUtils.putPreference(KEY_AUTO, true, AppUtils.getPreferences(this))
        // get params intent
        val type = intent.getIntExtra(KEY_GET_ID_BACKGROUND, 0)
        // 0 is the fallback when the extra is absent, so the background image and the saved
        // KEY_BACKGROUND stay unchanged. Any other value is used as a drawable resource id.
        if (type != 0) {
            getBinding().backgroundImage.setImageResource(type)
            AppUtils.putPreference(KEY_BACKGROUND, type, AppUtils.getPreferences(this))
        }
        AppUtils.putPreference(KEY_AUTO, true, AppUtils.getPreferences(this))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.BLACK
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true
        progressDialog = AlertDialog.Builder(this).setCancelable(false).setView(progressBar).setTitle(R.string.dialog_preparing_title).create()
        fireworksView = getBinding().fireworksView
        fireworksView?.loadSettings(false)
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
        // The shared AppSettings instance is created at most once, on the first setup that finds
        // it null.
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings(this)
        }
        // Each type flag defaults to true when its key has never been written, so a fresh install
        // shows all four types checked.
        if (AppUtils.getPreferences(this).getBoolean("TYPE_CIRCLE", true)) {
            getBinding().typeCheck1.setImageResource(R.drawable.ic_check_success)
        } else {
            getBinding().typeCheck1.setImageResource(R.drawable.ic_close)
        }
        if (AppUtils.getPreferences(this).getBoolean("TYPE_STAR", true)) {
            getBinding().typeCheck2.setImageResource(R.drawable.ic_check_success)
        } else {
            getBinding().typeCheck2.setImageResource(R.drawable.ic_close)
        }
        if (AppUtils.getPreferences(this).getBoolean("TYPE_SPHERE", true)) {
            getBinding().typeCheck3.setImageResource(R.drawable.ic_check_success)
        } else {
            getBinding().typeCheck3.setImageResource(R.drawable.ic_close)
        }
        if (AppUtils.getPreferences(this).getBoolean("TYPE_MULTI_EXPLOSION", true)) {
            getBinding().typeCheck4.setImageResource(R.drawable.ic_check_success)
        } else {
            getBinding().typeCheck4.setImageResource(R.drawable.ic_close)
        }
        // Progress is the stored count minus 500, so the default count of 1000 gives progress 500.
        // Max 1500 covers counts from 500 to 2000.
        getBinding().numberSeekBar.progress = AppUtils.getPreferences(this).getInt(KEY_NUMBER_FIREWORK, 1000) - 500
        getBinding().numberSeekBar.max = 1500

        val frBanner = getBinding().contentFrame
        var isShowAdsBanner = true
        // The banner is disabled when remote config has not been fetched, and also when reading
        // the "banner_play" flag throws.
        try {
            isShowAdsBanner = if (AdConfig.fetched) {
                val remoteConfig = AdConfig.remoteConfig
                remoteConfig.getBoolean("banner_play")
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isShowAdsBanner = false
        }
        // The banner is shown only when online and enabled by remote config
        if (!AppUtils.isNetworkAvailable(this) || !isShowAdsBanner) {
            frBanner.removeAllViews()
        } else {
            AdManager.getInstance()
            val interstitialReady = InterstitialAdManager.getInstance()
            // The !! operators throw if the layout lacks the banner container or the shimmer
            // placeholder.
            val contentFrame: FrameLayout = findViewById(R.id.banner_container)!!
            val shimmerFrameLayout: ShimmerFrameLayout = findViewById(R.id.shimmer_container_banner)!!
            AppBridge.getInstance()
            // The shimmer placeholder stays visible while the ad loads. BannerAdListener receives
            // the shimmer, the container and the AdView so it can react to the load result.
            shimmerFrameLayout.setVisibility(View.VISIBLE)
            shimmerFrameLayout.startShimmer()
            try {
                val mAdView = AdView(this)
                mAdView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                contentFrame.addView(mAdView)
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density
                var adWidthPixels = outMetrics.widthPixels.toFloat()

                // The width is converted from pixels to dp. For example, 1080 px at density 2.625
                // gives about 411 dp, which sizes the adaptive banner.
                val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidthPixels / density).toInt())
                val dens: Float = Resources.getSystem().getDisplayMetrics().density
                // The placeholder height is converted from the ad's dp height to pixels, rounded
                // by adding 0.5. For example, 50 dp at density 2.625 gives 131.75 + 0.5, which
                // truncates to 131 px.
                shimmerFrameLayout.layoutParams.height = (adSize.height * dens + 0.5f).toInt()
                mAdView.setAdSize(adSize)
                mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null) //off GPU
                mAdView.adListener =
                    BannerAdListener(interstitialReady, shimmerFrameLayout, contentFrame, mAdView)
                val adRequest = AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each control passes this activity and a distinct integer code from 0 to 10 to ActionHandler.
     * The code is the only thing that distinguishes one action from another.
     */
    override fun setupClickListeners() {
        getBinding().backButton.setOnClick(ActionHandler(this, 2))
        getBinding().autoFireworksLayout.setOnClick(ActionHandler(this, 3))
        getBinding().soundLayout.setOnClick(ActionHandler(this, 4))
        getBinding().fireworkTypeLayout.setOnClick(ActionHandler(this, 5))
        getBinding().closeButton.setOnClick(ActionHandler(this, 6))
        getBinding().typeLayout1.setOnClick(ActionHandler(this, 7))
        getBinding().typeLayout2.setOnClick(ActionHandler(this, 8))
        getBinding().typeLayout3.setOnClick(ActionHandler(this, 9))
        getBinding().typeLayout4.setOnClick(ActionHandler(this, 10))
        getBinding().resetLayout.setOnClick(ActionHandler(this, 0))
        getBinding().titleText.setOnClick(ActionHandler(this, 1))
        getBinding().numberSeekBar.setOnSeekBarChangeListener(FireworkCountListener(this))

    }

    override fun onPause() {
        super.onPause()
        fireworksView?.releaseSound()
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if setupContent has not assigned the view. The running flag is cleared
        // before SimulationTask starts, on every resume.
        fireworksView!!.running = false
        SimulationTask(this).execute(0)
    }


    /**
     * Preference and intent-extra keys. The four firework-type keys are written inline as string
     * literals instead.
     */
    companion object {
        private const val KEY_NUMBER_FIREWORK = "KEY_NUMBER_FIREWORK"
        private const val KEY_VOLUME = "KEY_VOLUME"
        private const val KEY_AUTO = "KEY_AUTO"
        private const val KEY_BACKGROUND = "KEY_BACKGROUND"
        private const val KEY_GET_ID_BACKGROUND = "KEY_GET_ID_BACKGROUND"
    }
}
