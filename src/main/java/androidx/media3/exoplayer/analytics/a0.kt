/*
 * Moves a language list's single selection to the tapped row unless the activity's follow-system
 * switch is on, then lets the activity refresh its confirm button.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.account.activity.LanguageSettingsActivity
import com.md.playlet.feature.account.adapter.LanguageSettingAdapter
import ads.config.LanguageEntity

/**
 * 设置界面的点击事件
 */
class a0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : BaseQuickAdapter.OnItemClickListener<LanguageEntity> {

    override fun onClick(adapter: BaseQuickAdapter<LanguageEntity, *>, clickedView: View, position: Int) {
        // The fields must be the activity and its adapter; a mismatched pair throws
        // ClassCastException.
        val activity = a as LanguageSettingsActivity
        val languageAdapter = b as LanguageSettingAdapter
        if (!activity.contentBinding.followSystemSwitch.isChecked) {
            // 更新 adapter 内部状态与UI
            val oldIndex = languageAdapter.selectedIndex
            // Tapping the row that is already selected skips both redraws but still refreshes the
            // button; for example, moving from 3 to 5 rebinds rows 3 and 5 with the payload
            // "select".
            if (oldIndex != position) {
                languageAdapter.selectedIndex = position
                languageAdapter.notifyItemChanged(oldIndex, "select")
                languageAdapter.notifyItemChanged(position, "select")
            }
            activity.updateConfirmButton()
        }
    }
}
