package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.common.util.ListenerSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.account.activity.LanguageSettingsActivity
import com.md.playlet.feature.account.adapter.LanguageSettingAdapter

/**
 * 设置界面的点击事件
 */
class a0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : ListenerSet.Event<AnalyticsListener>, BaseQuickAdapter.c_2 {

    override fun b(
        adapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int,
    ) {
        // The fields serve two roles. As a click handler they must be the activity and its
        // adapter; as an analytics event, EventTime and String. A mismatched pair throws
        // ClassCastException.
        val activity = a as LanguageSettingsActivity
        val languageAdapter = b as LanguageSettingAdapter
        // While the checkbox is checked, clicks change nothing and the confirm button is not
        // refreshed.
        if (!activity.binding.checkBox.isChecked) {
            // 更新 adapter 内部状态与UI
            val oldIndex = languageAdapter.selectedIndex
            // Re-clicking the selected row skips both rebinds, but the confirm button still
            // updates.
            if (oldIndex != position) {
                languageAdapter.selectedIndex = position
                languageAdapter.notifyItemChanged(oldIndex, "select")
                languageAdapter.notifyItemChanged(position, "select")
            }
            activity.updateConfirmButton()
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.o0(a as AnalyticsListener.EventTime, b as String, listener)
    }
}
