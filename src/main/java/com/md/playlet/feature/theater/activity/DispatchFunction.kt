/*
 * Runs one of three callbacks chosen by kind, casting target and the argument to the types that
 * kind expects, so a mismatch throws. Kind 0 fills an author header from a UserInfoBean. Kind 1,
 * on true, rebuilds the quality radio group of PlayerSettingsDialog from the preload player's
 * formats. Any other kind opens a video layout's comment dialog.
 */
package com.md.playlet.feature.theater.activity

import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import coil3.load
import coil3.request.lifecycle
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog
import com.md.playlet.feature.theater.util.Quality
import com.md.playlet.feature.theater.widget.DetailVideoLayout
import app.media.QualityUtils
import app.model.UserInfoBean
import app.playback.TrackSelectionHelper
import com.md.playlet.core.ui.R as CoreUiR

class DispatchFunction(private val target: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val activity = target as AuthorWorksActivity
                val item = p0 as UserInfoBean
                // The avatar request is bound to the activity's lifecycle and configured by
                // setDefaultAvatar.
                activity.contentBinding.ivAvatar.load(item.avatar) {
                    lifecycle(activity.activity)
                    setDefaultAvatar()
                }
                activity.contentBinding.nicknameView.text = item.nickName
                // Sex 1 shows male, 2 shows female, and any other value shows the secrecy text.
                activity.contentBinding.genderView.text = when (item.sex) {
                    1 -> getStringCompat(CoreUiR.string.male)
                    2 -> getStringCompat(CoreUiR.string.female)
                    else -> getStringCompat(CoreUiR.string.secrecy)
                }
                activity.contentBinding.worksCountView.text =
                    R.string.author_works_count.formatString(item.seriesCount)
            }
            1 -> {
                val dialog = target as PlayerSettingsDialog
                // Only true rebuilds the group; false does nothing.
                if (p0 as Boolean) {
                    dialog.binding!!.run {
                        // The listener is detached so that check() below restores the saved choice
                        // without firing timingListener, which is reattached at the end.
                        sharpnessGroup.setOnCheckedChangeListener(null)
                        // 获取可以用的清晰度分辨率
                        val preloadPlayer = TrackSelectionHelper.preloadPlayer
                        dialog.speedItems = TrackSelectionHelper.getVideoFormats(preloadPlayer)
                        // Stays true unless some format matches the height of
                        // TrackSelectionHelper.lastFormat.
                        var isCurrentlySupported = true
                        dialog.speedItems?.onEach {
                            // This loop only enables buttons, one per quality bucket found;
                            // formats that pickQuality maps to null enable none.
                            when (QualityUtils.pickQuality(it.width, it.height)) {
                                Quality.P480 -> {
                                    dialog.binding?.sharpness480pButton?.isEnabled = true
                                }

                                Quality.P720 -> {
                                    dialog.binding?.sharpness720pButton?.isEnabled = true
                                }

                                Quality.P1080 -> {
                                    dialog.binding?.sharpness1080pButton?.isEnabled = true
                                }

                                null -> {}
                            }
                            if (TrackSelectionHelper.lastFormat?.height == it.height) {
                                isCurrentlySupported = false
                            }
                        }
                        // 本地记录不在列表中、则改为 720P
                        val final = when {
                            // Example: with 480, 720 and 1080 formats and a saved height of 1080,
                            // the saved format is kept; with no match, the first 720P format is
                            // used, or null if there is none.
                            isCurrentlySupported -> dialog.speedItems?.firstOrNull {
                                QualityUtils.pickQuality(it.width, it.height) == Quality.P720
                            }
                            else -> TrackSelectionHelper.lastFormat
                        }
                        // A null or unmapped quality gives View.NO_ID, so check() clears the
                        // selection and no button is bolded.
                        val quality = when (final?.let { QualityUtils.pickQuality(it.width, it.height) }) {
                            Quality.P480 -> R.id.tv_480p
                            Quality.P720 -> R.id.tv_720p
                            Quality.P1080 -> R.id.tv_1080p
                            else -> View.NO_ID
                        }
                        // 回显上次的设置
                        dialog.checkedId = quality
                        sharpnessGroup.check(dialog.checkedId)
                        // 回显加粗
                        root.findViewById<RadioButton?>(dialog.checkedId)?.typeface = Typeface.DEFAULT_BOLD
                        sharpnessGroup.setOnCheckedChangeListener(dialog.timingListener)
                    }
                }
            }
            else -> {
                // commentCount is null when chapterBean is unset, and it is passed on as is.
                val detailVideoLayout = target as DetailVideoLayout
                val chapterBean = detailVideoLayout.chapterBean
                // 显示评论列表
                detailVideoLayout.showCommentDialog(chapterBean?.commentCount)
            }
        }
    }
}
