package com.md.playlet.feature.account.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import ads.config.LanguageEntity
import app.storage.MmkvStore

/**
 * Confirm on the language screen: following the system clears the app locale, otherwise the
 * selected language becomes the app locale. Its title is kept for the settings row.
 */
class LanguageConfirmClickListener(
    private val activity: LanguageSettingsActivity,
    private val confirm: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.contentBinding.followSystemSwitch.isChecked) {
            MmkvStore.remove("key_prefer_app_language")
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        } else {
            val adapter = activity.mAdapter
            val language = adapter.getItem(adapter.selectedIndex) as LanguageEntity? ?: return
            MmkvStore.put(language.title, "key_prefer_app_language")
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.language))
        }
        confirm.visibility = View.GONE
    }
}
