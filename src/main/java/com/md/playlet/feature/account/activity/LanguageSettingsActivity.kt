/*
 * Lets the user pick the app language from seven fixed locales or follow the system language.
 * initObservers builds the list and finds the row whose tag equals the currently applied app
 * locales. It then hands the position and list to the ViewModel, whose languageStateData is
 * observed in initListeners. initView wires the adapter and the confirm button, and
 * updateConfirmButton decides whether confirm is worth showing. Applied locales are always re-read
 * from AppCompatDelegate rather than cached, so both methods see the live setting.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.adapter.LanguageSettingAdapter
import com.md.playlet.feature.account.databinding.ActivityLanguageSettingsBinding
import com.md.playlet.feature.account.viewmodel.LanguageSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import ads.config.LanguageEntity
import kotlin.LazyThreadSafetyMode

/**
 * 语言设置
 */
@AndroidEntryPoint
class LanguageSettingsActivity : Hilt_LanguageSettingsActivity<ActivityLanguageSettingsBinding, LanguageSettingViewModel>() {

    private val binding: ActivityLanguageSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLanguageSettingsBinding.inflate(layoutInflater)
    }

    override val viewModel: LanguageSettingViewModel by viewModels()

    lateinit var mAdapter: LanguageSettingAdapter

    override fun initObservers() {
        // 设置标题栏信息
        titleBarLayout.setTitle(R.string.setting_language)
        // Turning off view-state saving keeps the switch from restoring its old checked value
        // after the activity is recreated, for example after a locale change.
        contentBinding.followSystemSwitch.isSaveEnabled = false
        // 构建语言列表，连同当前选中位置写入 ViewModel
        val list = listOf(
            LanguageEntity(
                R.string.language_zh_hans.getStringCompat(),
                R.drawable.ic_language_zh,
                "zh-Hans-CN"
            ),
            LanguageEntity(
                R.string.language_zh_hant.getStringCompat(),
                R.drawable.ic_language_zh,
                "zh-Hant-TW"
            ),
            LanguageEntity(
                R.string.language_en.getStringCompat(),
                R.drawable.ic_language_en,
                "en"
            ),
            LanguageEntity(
                R.string.language_ja.getStringCompat(),
                R.drawable.ic_language_ja,
                "ja"
            ),
            LanguageEntity(
                R.string.language_ko.getStringCompat(),
                R.drawable.ic_language_ko,
                "ko"
            ),
            LanguageEntity(
                R.string.language_ms.getStringCompat(),
                R.drawable.ic_language_ms,
                "ms"
            ),
            LanguageEntity(
                R.string.language_vi.getStringCompat(),
                R.drawable.ic_language_vi,
                "vi"
            )
        )
        // AppCompat returns an empty list when no app-specific locale is set, meaning the app
        // follows the system.
        val currentAppLocales: LocaleListCompat = AppCompatDelegate.getApplicationLocales()

        // 将其转换为一个语言标签字符串 (e.g., "en-US,zh-CN")
        val languageTags = currentAppLocales.toLanguageTags()
        // Empty tags give -1. Matching compares exact strings, so "en-US" or a multi-locale
        // "en,ja" also gives -1 through indexOfFirst.
        val position = if (languageTags.isEmpty()) {
            -1
        } else {
            list.indexOfFirst { it.language == languageTags }
        }
        logInfo("LanguageTags: $languageTags, position: $position")
        // A position of -1 marks that no row matches the applied locale.
        viewModel.languageState.value = position to list
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(contentBinding) {
            // updateConfirmButton reads mAdapter, so it must not run before this assignment.
            mAdapter = LanguageSettingAdapter().apply {
                    setOnItemClickListener(androidx.media3.exoplayer.analytics.a0(this@LanguageSettingsActivity, this))
            }
        }
        with(contentBinding.recyclerView) {
            adapter = mAdapter
        }
        // 标题栏点击确定按钮
        with(titleBarLayout.binding) {
            with(this.titleRightText) {

                setText(com.md.playlet.core.ui.R.string.confirm2)
               setOnClickListener(LanguageConfirmClickListener(this@LanguageSettingsActivity, this))
            }
        }
    }

    /**
     * Confirm appears only when applying would change the locale. With the switch on, tags "ja"
     * show it so the app can reset to system, while empty tags hide it. With the switch off,
     * current "en" and selection "ja" show it, but selection "en" or no selection hides it.
     */
    fun updateConfirmButton() {
        var visibility = false
        // 获取当前应用设置的语言列表
        val currentAppLocales: LocaleListCompat = AppCompatDelegate.getApplicationLocales()

        // 将其转换为一个语言标签字符串 (e.g., "en-US,zh-CN")
        val currentLanguageTags = currentAppLocales.toLanguageTags()
        logError("currentLanguageTags: $currentLanguageTags")
        visibility = if (contentBinding.followSystemSwitch.isChecked){
            currentLanguageTags.isNotEmpty()
        }else{
            val selectLanguage =
                (mAdapter.getItem(mAdapter.selectedIndex) as LanguageEntity?)?.language
            logError("currentLanguageTags: $currentLanguageTags, selectLanguage: $selectLanguage")
            (currentLanguageTags != selectLanguage && !selectLanguage.isNullOrEmpty())
        }
        // GONE rather than INVISIBLE frees the title bar space the text would occupy.
        titleBarLayout.binding.titleRightText.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override val contentBinding: ActivityLanguageSettingsBinding get() {
        return binding
    }


    override fun initListeners() {
        viewModel.languageStateData.observe(this, androidx.compose.runtime.v0_2(this, 1)::invoke)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
