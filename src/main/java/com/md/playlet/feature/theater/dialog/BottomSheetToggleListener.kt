/*
 * Toggles the comment sheet on each click. It animates the bottom sheet container between the
 * dialog's two stored heights, rotates the top indicator by 180 degrees and pauses or resumes the
 * player chosen by commentType. It then flips autoExpand so the next click reverses all of it.
 * Clicks while heightAnimator is running are ignored, which keeps the flag and the sheet height in
 * step.
 */
package com.md.playlet.feature.theater.dialog

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import app.playback.TrackSelectionHelper
import com.google.android.material.R

class BottomSheetToggleListener(
    val dialog: CommentListDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 动画进行中时忽略点击
        if (dialog.heightAnimator?.isRunning == true) return
        // The local names cross over: adapterHeight comes from peekHeight and peekHeight from
        // sheetHeight, so with autoExpand true the sheet animates from sheetHeight to peekHeight.
        val adapterHeight = (dialog.peekHeight as Number).toInt()
        val peekHeight = (dialog.sheetHeight as Number).toInt()

        // 获取底部弹窗容器
        val bottomSheet =
            dialog.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // 计算高度范围
        val (startHeight, endHeight) = if (dialog.autoExpand) {
            // 从peekHeight动画到adapterHeight
            Pair(peekHeight, adapterHeight)
        } else {
            // 从adapterHeight动画到peekHeight
            Pair(adapterHeight, peekHeight)
        }

        // 创建高度动画
        dialog.heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            // 监听动画更新
            addUpdateListener(HeightUpdateListener(bottomSheet))
        }
        // 启动动画
        dialog.heightAnimator?.start()

        // 顶部指示旋转180度
        val rotateAnim = dialog.binding!!.topLine
            .animate()
            .rotationBy(180f) // 基于当前角度增加180度旋转
            .setDuration(300)
        rotateAnim.start()

        // 播放/暂停视频逻辑
        if (dialog.autoExpand) {
            // A commentType of 1 controls the primary player and 2 the preload player; any other
            // value leaves playback untouched.
            when (dialog.commentType) {
                1 -> TrackSelectionHelper.primaryPlayer?.pause()
                2 -> TrackSelectionHelper.preloadPlayer?.pause()
            }
        } else {
            when (dialog.commentType) {
                1 -> TrackSelectionHelper.primaryPlayer?.play()
                2 -> TrackSelectionHelper.preloadPlayer?.play()
            }
        }
        dialog.autoExpand = !dialog.autoExpand
    }
}
