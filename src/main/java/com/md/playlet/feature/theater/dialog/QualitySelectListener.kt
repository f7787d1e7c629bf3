/*
 * Handles a choice in the sharpness radio group of a PlayerSettingsDialog. The checked id maps to
 * a Quality. For a non-VIP user, 1080p is rolled back to dialog.checkedId and a guide dialog
 * opens. Any other choice is saved as dialog.checkedId, bolded, matched against dialog.speedItems
 * and pinned through TrackSelectionHelper, then confirmed by a toast as the dialog closes. The
 * rollback restores dialog.checkedId, which this listener sets only for accepted choices.
 */
package com.md.playlet.feature.theater.dialog

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.forEach
import androidx.media3.common.Format
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.activity.AccountRadioCallback
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding
import com.md.playlet.feature.theater.util.Quality
import app.media.QualityUtils
import app.playback.TrackSelectionHelper

class QualitySelectListener(
    val dialog: PlayerSettingsDialog,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id outside the three options gives null and skips the VIP check.
        val newQuality = when (checkedId) {
            R.id.tv_480p -> Quality.P480
            R.id.tv_720p -> Quality.P720
            R.id.tv_1080p -> Quality.P1080
            else -> null
        }
        // Only an explicit isVip of false blocks 1080p; a null detail or a null isVip lets it
        // through.
        if (newQuality == Quality.P1080) {
            // 1080p is VIP only: restore the previous choice and show the VIP guide instead.
            if (dialog.viewModel.detail.value?.isVip == false) {
                TrackSelectionHelper.preloadPlayer?.pause()
                (dialog.binding as DialogPlayerSettingsBinding).sharpnessGroup.setOnCheckedChangeListener(null)
                (dialog.binding as DialogPlayerSettingsBinding).sharpnessGroup.check(dialog.checkedId)
                (dialog.binding as DialogPlayerSettingsBinding).sharpnessGroup.setOnCheckedChangeListener(dialog.timingListener)
                // A guide dialog left from an earlier attempt is dismissed before the new one
                // takes its place in parentDialog.
                dialog.parentDialog?.dismiss()
                dialog.parentDialog = Router.Navigator.showCommonDialog(
                    dialog.childFragmentManager,
                    R.string.vip_1080p_guide_title.getStringCompat(),
                    R.string.vip_1080p_guide_content.getStringCompat(),
                    4,
                    true,
                    AccountRadioCallback(group, 1)
                )
                // Returning here leaves checkedId and the track selection unchanged.
                return
            }
        }
        dialog.checkedId = checkedId

        group.forEach {
            if (it is TextView) {
                it.typeface = if (it.id == checkedId) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // The first format whose size maps to the new quality is used; with no match or null
        // speedItems, lastFormat becomes null while pinned is still set to true.
        val selectedFormat: Format? = dialog.speedItems?.find {
            QualityUtils.pickQuality(it.width, it.height) == newQuality
        }
        logError("User select format info: " + selectedFormat?.let { QualityUtils.describeFormat(it) })

        TrackSelectionHelper.lastFormat = selectedFormat
        TrackSelectionHelper.pinned = true
        TrackSelectionHelper.selectTrack(TrackSelectionHelper.preloadPlayer, 0, 0)

        val selectedRadioButton: RadioButton? = (dialog.binding as DialogPlayerSettingsBinding).root.findViewById(checkedId)
        val selectedText = selectedRadioButton?.text.toString()
        showToast(R.string.player_quality_changed.formatString(selectedText))

        dialog.dismiss()
    }
}
