/*
 * Shows a bottom sheet with "dislike" and "report" actions that shares the activity's
 * PlayerViewModel. While the sheet is open it posts a dim value of 0.8 through PayEventHub's event
 * view model. Dragging the sheet down raises that value toward 1, and dismissing the sheet posts
 * 1. The dislike action writes 1 into progressData and closes the sheet. The report action is
 * handled by MoreActionClickListener.
 */
package com.md.playlet.feature.theater.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.gms.measurement.internal.PayEventHub
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.md.playlet.core.ui.R
import com.md.playlet.feature.theater.databinding.DialogPlayerMoreActionBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerMoreActionDialog : Hilt_PlayerMoreActionDialog<DialogPlayerMoreActionBinding, PlayerViewModel>() {
    /**
     * Dim value posted when the sheet opens; the drag callback and onDismiss move it from here up
     * to 1f.
     */
    private val dimAlpha = 0.8f
    override val themeResId = R.style.bottomSheetDialogDimDisable

    /**
     * Scoped to the activity, so the progressData write reaches every observer of that same
     * PlayerViewModel instance.
     */
    override val viewModel: PlayerViewModel by activityViewModels()

    override fun initView() {}

    // 通过反射调用生成的 inflate 方法创建绑定
    override fun createBinding(): DialogPlayerMoreActionBinding {
        return DialogPlayerMoreActionBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPlayerMoreActionBinding
    }

    override fun setupArguments() {}

    override fun initListeners() {}

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        PayEventHub.getEventViewModel().postGesture(dimAlpha)
        binding.dislike.setOnClickListener {
            // Any value but 2 (report) opens the not-interested sheet (ActivityDialogCallback kind 2).
            viewModel.progressData.value = 1
            // Lets the close go through even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
        // MoreActionClickListener receives this dialog, so it can act on it.
        binding.report.setOnClickListener(MoreActionClickListener(this))
    }
    override val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback get() {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 当底部弹窗完全展开时，slideOffset 接近于 1
                // 当底部弹窗收起时，slideOffset 接近于 0
                // slideOffset 为负表示正在向隐藏状态滑动
                if (slideOffset < 0f) {
                    val sl = kotlin.math.abs(slideOffset)
                    // Interpolates linearly from dimAlpha at rest to 1 when fully hidden;
                    // slideOffset -0.5 gives 0.2 * 0.5 + 0.8 = 0.9.
                    val rate = (1 - dimAlpha) * sl + dimAlpha
                    PayEventHub.getEventViewModel().postGesture(rate, sl, false)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts the same value a full drag-out reaches, so the dim ends at 1 however the sheet is
        // closed.
        PayEventHub.getEventViewModel().postGesture(1f)
    }
}
