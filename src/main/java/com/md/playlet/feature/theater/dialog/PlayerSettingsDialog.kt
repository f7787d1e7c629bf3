/*
 * Shows a player settings bottom sheet that shares the activity's PlayerViewModel. Its controls
 * are filled from current state when the window is set up: the speed radio group from
 * TrackSelectionHelper.playbackSpeed, the timing row from PlaybackTiming, and the auto-pay and
 * danmaku switches from the video detail. Changes are handled by listener objects that receive
 * this dialog. A button opens PlayerMoreActionDialog nested in childFragmentManager. Like that
 * dialog, it posts a dim value of 0.5 on open, raises it toward 1 while dragged down, and posts 1
 * on dismiss.
 */
package com.md.playlet.feature.theater.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.media3.common.Format
import com.google.android.gms.measurement.internal.PayEventHub
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.activity.PlayerSettingsClickListener
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import app.playback.TrackSelectionHelper as PlaybackManager
import app.playback.PlaybackTiming
import ads.config.TimingMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerSettingsDialog : Hilt_PlayerSettingsDialog<DialogPlayerSettingsBinding, PlayerViewModel>() {
    var selectedIndex = 0
    var parentDialog: DialogFragment? = null
    var speedItems: ArrayList<Format>? = null
    var startIndex = 0

    private val dimAlpha = 0.5f
    override val themeResId = com.md.playlet.core.ui.R.style.bottomSheetDialogDimDisable
    override val viewModel: PlayerViewModel by activityViewModels()

    override fun initView() {
        // After a purchase result whose second flag is true, re-reads autoBuy so the switch
        // follows the server-side value.
        viewModel.buyResult.observe(this) { result ->
            if (result?.second == true) {
                binding.autoPaySwitch.setChecked(viewModel.detail.value?.autoBuy == true)
            }
        }
        // Blocks toggling auto-pay while a request is running.
        viewModel.loading.observe(this) { isLoading ->
            binding.autoPaySwitch.isEnabled = !isLoading
        }
    }

    // 通过反射调用生成的 inflate 方法创建绑定
    override fun createBinding(): DialogPlayerSettingsBinding {
        return DialogPlayerSettingsBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPlayerSettingsBinding
    }

    override val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback get() {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset 为负表示正在向隐藏状态滑动
                if (slideOffset < 0f) {
                    val sl = kotlin.math.abs(slideOffset)
                    // At dimAlpha 0.5, slideOffset -0.4 gives 0.5 * 0.4 + 0.5 = 0.7; at -1 it
                    // gives 1.
                    val rate = (1 - dimAlpha) * sl + dimAlpha
                    PayEventHub.getEventViewModel().postGesture(rate, sl, false)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        }
    }

    override fun setupArguments() {
        // Stores the price of the first paid chapter at or after startIndex. For example,
        // startIndex 2 with chapters [free, paid 5, free, paid 8] drops two and yields 8. A
        // missing detail, missing chapter list or no paid chapter gives 0.
        selectedIndex = viewModel.detailData.value?.run {
            chapters?.drop(startIndex)?.firstOrNull { it.isPay }?.price
        } ?: 0
    }

    override fun initListeners() {}

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        val contentView = binding.root
        // The fourth setPadding argument is the bottom, so only first play adds 20dp below the
        // content, together with the visible top line.
        val paddingTop = if (PlaybackManager.isFirstPlay) 20.dpToPx() else 0
        contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, paddingTop)
        binding.topLineView.setVisibility(if (PlaybackManager.isFirstPlay)View.VISIBLE else View.GONE)
        // Clears any earlier purchase result before the sheet is used.
        viewModel.buyResultData.setValue(null)

        PayEventHub.getEventViewModel().postGesture(dimAlpha)
        // Exact float match against the supported speeds; 1f and any speed not listed fall back to
        // the 1x button.
        binding.speedGroup.check(
            when (PlaybackManager.playbackSpeed) {
                0.75f -> {
                    R.id.tv_speed_075x
                }
                1.5f -> {
                    R.id.tv_speed_15x
                }
                2f -> {
                    R.id.tv_speed_2x
                }
                3f -> {
                    R.id.tv_speed_3x
                }
                else -> {
                    R.id.tv_speed_1x
                }
            }
        )
        // Bolds whichever button ended up checked; the safe call skips this if no button resolves.
        contentView.findViewById<RadioButton?>(binding.speedGroup.checkedRadioButtonId)?.typeface = Typeface.DEFAULT_BOLD
        binding.speedGroup.setOnCheckedChangeListener(PlaybackSpeedChangeListener(this))
        binding.timingTitleText.setOnClickListener(PlayerSettingsClickListener(this, 1))
        // Shows the "none" string unhighlighted when no timer is set, otherwise the timer's title
        // highlighted.
        val (labels, highlight) = when (PlaybackTiming.timingStatus.mode) {
            TimingMode.NoneMode -> R.string.video_timing_none.getStringCompat() to false
            else -> PlaybackTiming.timingStatus.title to true
        }
        binding.timingDescText.text = labels
        binding.timingDescText.isSelected = highlight
        val video = viewModel.detail.value
        // Auto-pay is hidden for VIP videos and for videos unlocked by ads.
        binding.autoPayGroup.setVisibility(if (video?.isVip == true || video?.unlockByAd == true) View.GONE else View.VISIBLE)
        // Setting the checked state before attaching the listener keeps the initial value from
        // reaching AutoPayToggleListener.
        binding.autoPaySwitch.setChecked(video?.autoBuy == true)
        binding.autoPaySwitch.setOnCheckedChangeListener(autoPayListener)
        binding.danmakuSwitch.setChecked(video?.openBarrage?: false)
        binding.danmakuSwitch.setOnCheckedChangeListener(autoNextListener)
        binding.sharpnessGroup.setOnCheckedChangeListener(timingListener)
        binding.moreActionText.setOnClickListener {
            val instance = PlayerMoreActionDialog()
            instance.showSheet(childFragmentManager)
        }

    }

    /**
     * Listener fields are built at construction with this dialog, so they exist before initWindow
     * attaches them; this one handles the sharpness group.
     */
    val timingListener = QualitySelectListener(this)

    /**
     * Attached to the danmaku switch in initWindow.
     */
    private val autoNextListener = SettingsCheckedListener(this)

    /**
     * 当设置弹窗戳关闭
     *
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restores the dim to 1, matching the end of a full drag-out.
        PayEventHub.getEventViewModel().postGesture(1f)
    }

    var checkedId = -1
    val autoPayListener = AutoPayToggleListener(this)

}
