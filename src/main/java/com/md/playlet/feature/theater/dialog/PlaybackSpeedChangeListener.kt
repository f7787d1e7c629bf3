/*
 * Applies a newly checked playback speed. It bolds only the checked option, maps its id to a speed
 * factor and writes it to the shared TrackSelectionHelper and the dialog's speedData. It then
 * shows the option's label in a toast and dismisses the dialog.
 */
package com.md.playlet.feature.theater.dialog

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.theater.R
import app.playback.TrackSelectionHelper

/** 播放速度切换监听 */
class PlaybackSpeedChangeListener(
    val dialog: PlayerSettingsDialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // 遍历组内children字体加粗
        val childCount = group.childCount
        for (i in 0 until childCount) {
            // Every child is cast to TextView, so the group may hold only TextView subclasses such
            // as RadioButton.
            val child = group.getChildAt(i) as TextView
            val typeface =
                if (child.id == checkedId) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            child.typeface = typeface
        }
        // An id outside the five options falls back to 1.0.
        val newSpeed = when (checkedId) {
            R.id.tv_speed_075x -> 0.75f
            R.id.tv_speed_1x -> 1.0f
            R.id.tv_speed_15x -> 1.5f
            R.id.tv_speed_2x -> 2.0f
            R.id.tv_speed_3x -> 3.0f
            else -> 1.0f
        }
        // 设置播放速度
        TrackSelectionHelper.playbackSpeed = newSpeed
        // 更新 ViewModel 中的值
        dialog.viewModel.speedData.value = newSpeed
        // The toast shows the button's own text, not the mapped number.
        val label =
            dialog.binding!!.root.findViewById<RadioButton>(checkedId)?.text.toString()
        showToast(R.string.player_speed_changed.formatString(label))
        dialog.dismiss()
    }
}
