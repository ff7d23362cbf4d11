/*
 * Settings screen that shows the activity_setting layout and gives its back, language, share, rate
 * and more-apps views each their own ClickListener, bound to this activity.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.setting

import com.belvarex.wallpaper.firework.simulator.R
import app.databinding.NavigationBaseBinding
import base.BaseActivity
import viewutil.ViewClickHelper
import listeners.ClickListener

class SettingActivity : BaseActivity<NavigationBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun setupClickListeners() {
        // The five listeners differ only in their integer code, 0 to 4 in the order the views are
        // wired here.
        ViewClickHelper.setOnClick(binding.icBack, ClickListener(this, 0))
        ViewClickHelper.setOnClick(binding.lnLanguage, ClickListener(this, 1))
        ViewClickHelper.setOnClick(binding.lnShare, ClickListener(this, 2))
        ViewClickHelper.setOnClick(binding.lnRate, ClickListener(this, 3))
        ViewClickHelper.setOnClick(binding.lnMoreApp, ClickListener(this, 4))
    }
}
