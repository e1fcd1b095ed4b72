/*
 * Hosts the settings screen by inflating ActivitySettingBinding, while every other BaseActivity
 * hook is left empty, so it loads no native ads, reads no extras and builds no views of its own.
 */
package com.dorratro.colorbook.color.painting.number.ui.setting

import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySettingBinding

@AndroidEntryPoint
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun loadNativeAds() {}

    override fun inflateBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun readIntentExtras(): Unit = Unit

    override fun setupLanguageList(): Unit = Unit

    override fun setupViews(): Unit = Unit
}
