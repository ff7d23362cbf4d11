/*
 * Seeds the adapter with the stored language code, lists the fixed languages and shows the native
 * ad only when PreloadedAds already holds one. When done is tapped it stores the pick. The
 * adapter's selected code is the shared state: every row compares its code with it when bound, and
 * a row tap replaces it and redraws all rows. So one row is checked at a time, and none when the
 * stored code is not in the list.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.language

import admanager.AdManager
import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.LanguageBinding
import app.databinding.LanguageItemBinding
import base.BaseActivity
import com.belvarex.wallpaper.firework.simulator.R
import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity
import admanager.PreloadedAds
import util.Preconditions
import viewutil.ViewClickHelper

/**
 * Lists the languages. The one picked is stored, then the app goes on: to the onboarding when the
 * splash opened this screen, back otherwise (from the settings).
 */
class LanguageActivity : BaseActivity<LanguageBinding>() {
    @JvmField
    val languageAdapter = LanguageAdapter()

    override fun getLayoutId() = R.layout.activity_language

    override fun setupContent() {
        // Set before the adapter is attached, so the first bind already checks the stored code;
        // English is the default when nothing is stored.
        languageAdapter.selected = sharedPrefs().getString(KEY_LANGUAGE_CODE, "en")!!
        languageAdapter.data.addAll(LANGUAGES)
        binding.rvLanguage.adapter = languageAdapter
        if (PreloadedAds.languageNative != null) {
            AdManager.getInstance().show(this, PreloadedAds.languageNative, binding.frAds, binding.adLayout.shimmerLayout)
        }
    }

    override fun setupClickListeners() {
        ViewClickHelper.setOnClick(binding.icDone) { chooseLanguage() }
    }

    fun chooseLanguage() {
        // Both keys are written before finish, so the choice and the picked-language mark persist
        // whichever way the screen leaves.
        Preconditions.putPreference(KEY_LANGUAGE_CODE, languageAdapter.selected, sharedPrefs())
        Preconditions.putPreference("KEY_SELECT_LANGUAGE", true, sharedPrefs())
        // Only an intent marked as coming from the splash leads on to the onboarding; from
        // anywhere else the screen just closes.
        if (intent.getStringExtra("key_tracking_screen_from") == "SplashActivity") {
            val next = Intent(this, OnBoardingActivity::class.java)
            next.putExtra("key_tracking_screen_from", javaClass.simpleName)
            startActivity(next)
        }
        finish()
    }

    /** The language rows: a tap checks the row's language. */
    class LanguageAdapter : BaseBindingAdapter() {
        var selected = "en"

        override fun getLayoutResId() = R.layout.item_language

        override fun bindTheme(binding: ViewDataBinding, item: Any) {
            // Items are code-to-name pairs from LANGUAGES; any other item throws
            // ClassCastException here.
            val (code, name) = item as Pair<*, *>
            (binding as LanguageItemBinding).titleText.text = name as String
            binding.checkbox.isChecked = code == selected
        }

        override fun bindItem(binding: ViewDataBinding, item: Any, position: Int) {
            ViewClickHelper.setOnClick(binding.root) {
                // notifyDataSetChanged redraws every row against the new code, which is how the
                // previous checkmark clears.
                selected = (item as Pair<*, *>).first as String
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val KEY_LANGUAGE_CODE = "KEY_LANGUAGE_CODE"

        @JvmField
        val LANGUAGES = listOf(
            "en" to "English", "es" to "Español", "fr" to "Français",
            "de" to "Deutsch", "pt" to "Português", "hi" to "हिन्दी"
        )
    }
}
