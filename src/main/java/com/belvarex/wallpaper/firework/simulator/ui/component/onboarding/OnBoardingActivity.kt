/*
 * Runs a three-slide onboarding pager with a native ad container beneath it. setupContent
 * configures the ViewPager2, fills the adapter, registers the page callback, then takes
 * PreloadedAds.listener and tries to show the preloaded onboarding ad. Because onAdReady calls
 * loadAd again, an ad that finishes preloading later is still shown, and adRequested keeps it from
 * being bound twice. goToMain marks onboarding as done and starts MainActivity as the root of a
 * fresh task.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.onboarding

import actions.ActivityAction
import admanager.AdManager
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import ads.AdLoadCallback
import base.BaseActivity
import admanager.PreloadedAds
import com.belvarex.wallpaper.firework.simulator.R
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity
import databinding.ActivityOnboardingBinding
import listeners.ActivityClickListener
import pager.OnBoardingAdapter
import slides.OnBoardingSlide
import transformer.OnBoardingPageTransformer
import util.Preconditions
import viewutil.ViewClickHelper
import pager.OnBoardingPageCallback
import transformer.FadePageTransformer

class OnBoardingActivity : BaseActivity<ActivityOnboardingBinding>(), AdLoadCallback {
    @JvmField
    var pagerAdapter: OnBoardingAdapter? = null
    @JvmField
    var pageIndex = DEFAULT_PAGE

    /**
     * Becomes true only after an ad has been handed to AdManager.show; it never resets.
     */
    @JvmField
    var adRequested = false

    override fun getLayoutId() = R.layout.activity_onboarding
    override fun setupContent() {

        binding.btnNext.text = getString(R.string.next)
        pagerAdapter = OnBoardingAdapter().apply {
            activity = this@OnBoardingActivity
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Turning clipping off lets neighbouring pages draw outside the pager's padded bounds
            // while the transformers move them.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            // Child 0 of a ViewPager2 is its internal RecyclerView, so overscroll is set on the
            // view that actually scrolls.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
            // The composite runs the fade transformer first and then the onboarding transformer,
            // in the order they were added.
            setPageTransformer(
                CompositePageTransformer().apply {
                    addTransformer(FadePageTransformer())
                    addTransformer(OnBoardingPageTransformer())
                },
            )
        }


        binding.viewPager.registerOnPageChangeCallback(OnBoardingPageCallback(this))

        pagerAdapter?.let {
            // Clearing before adding keeps the adapter at exactly three slides if setup runs
            // again.
            it.pages.clear()
            it.pages.addAll(
                mutableListOf<OnBoardingSlide>().apply {
                    add(
                        OnBoardingSlide(
                            R.drawable.img_on_boadrding_1, R.string.txt_on_boarding_title_1, R.string.txt_on_boarding_value_1
                        )
                    )
                    add(
                        OnBoardingSlide(
                            R.drawable.img_on_boadrding_2, R.string.txt_on_boarding_title_2, R.string.txt_on_boarding_value_2
                        )
                    )
                    add(
                        OnBoardingSlide(
                            R.drawable.img_on_boadrding_3, R.string.txt_on_boarding_title_3, R.string.txt_on_boarding_value_3
                        )
                    )
                },
            )

            it.notifyDataSetChanged()
        }

        // Set before loadAd so that an ad finishing later calls back into this screen.
        PreloadedAds.listener = this
        loadAd()
    }

    /** The ad slot's callback lets go of this screen, unless the main screen has taken it. */
    override fun onDestroy() {
        if (PreloadedAds.listener === this) PreloadedAds.listener = null
        super.onDestroy()
    }

    override fun setupClickListeners() {
        binding.btnNext.setOnClickListener(ActivityClickListener(this, 8))
        ViewClickHelper.setOnClick(binding.tvSkip, ActivityAction(this, 4))
    }

    fun goToMain() {
        // Stores KEY_FIRST_ON_BOARDING as false before leaving.
        Preconditions.putPreference(
            "KEY_FIRST_ON_BOARDING", false, Preconditions.getPreferences(this)
        )
        val intent = Intent(
            this, MainActivity::class.java
        )
        // NEW_TASK together with CLEAR_TASK makes MainActivity the only activity in the task, so
        // Back cannot return to onboarding.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra(
            "key_tracking_screen_from", "OnBoardingActivity"
        )
        startActivity(intent)
        finish()
    }


    fun loadAd() {
        // The offline check runs before the adRequested check, so losing the network hides the
        // container even after an ad was shown.
        if (!Preconditions.isNetworkAvailable(
                this
            )
        ) {
            binding.frAds.visibility = View.GONE
            return
        }

        if (adRequested) return

        binding.frAds.visibility = View.VISIBLE
        // When PreloadedAds.onboardingNative is null the container is hidden and adRequested stays
        // false, so a later onAdReady can still bind the ad.
        if (PreloadedAds.onboardingNative != null) {
            AdManager.getInstance().show(
                this,
                PreloadedAds.onboardingNative,
                binding.frAds,
                binding.adLayout.shimmerLayout,
            )
            adRequested = true
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    /**
     * Only toggles the container's visibility, depending on whether a preloaded ad exists; it
     * binds nothing.
     */
    override fun onAdFailed() {
        if (PreloadedAds.onboardingNative != null) {
            ViewClickHelper.show(binding.frAds)
        } else {
            ViewClickHelper.hide(binding.frAds)
        }
    }

    /**
     * Has no effect once adRequested is true, and while offline it only hides the container.
     */
    override fun onAdReady() {
        loadAd()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
