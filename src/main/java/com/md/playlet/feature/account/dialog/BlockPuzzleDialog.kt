/*
 * Runs a slider-puzzle check inside a dialog. `setupData` first shows a local placeholder image
 * with sliding disabled, then calls `resetDragView`, which hides the drag view and asks the view
 * model for a puzzle. When `captcha` emits, the observer decodes both images, shows the drag view
 * again and enables sliding. Releasing the slider sends its progress to `checkCaptcha`, and
 * `verifyResult` is observed for the outcome. The refresh button repeats the reset, and the delete
 * icon only closes the dialog.
 */
package com.md.playlet.feature.account.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.DialogBlockPuzzleBinding
import com.md.playlet.feature.account.viewmodel.BlockPuzzleViewModel
import com.md.playlet.feature.account.widget.DragImageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 滑块拼图验证弹窗
 */
@AndroidEntryPoint
class BlockPuzzleDialog : Hilt_BlockPuzzleDialog<DialogBlockPuzzleBinding, BlockPuzzleViewModel>() {
    private val blockPuzzleViewModel by viewModels<BlockPuzzleViewModel>()

    /** 结果回调 */
    var onResult: (String.() -> Unit)? = null

    override fun inflateBinding(): DialogBlockPuzzleBinding {
        return DialogBlockPuzzleBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogBlockPuzzleBinding
    }

    override val viewModel: BlockPuzzleViewModel get() {
        return blockPuzzleViewModel
    }

    override fun getDialogWidth(): Int {
        // The width is 86% of the screen, truncated, so a 1080 px screen gives 928. The same value
        // is passed to setImages, so the images scale to the dialog width.
        return (getScreenWidth * 0.86).toInt()
    }

    override fun setupData() {
        // 使用默认图片
        val drawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.drag_default_bg)
        val defaultBitmap: Bitmap? = if (drawable == null) {
            null
        } else {
            // 将 Drawable 绘制为 Bitmap
            val canvas = Canvas()
            // The bitmap takes the drawable's intrinsic size, so the placeholder keeps its natural
            // resolution before setImages scales it.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
            // A Drawable draws only inside its bounds, so it must be given the full bitmap size or
            // nothing would be painted onto the canvas.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            bitmap
        }
        (binding as DialogBlockPuzzleBinding).dragView.setImages(defaultBitmap!!, defaultBitmap, getDialogWidth())
        (binding as DialogBlockPuzzleBinding).dragView.setSeekAble(false)
        // The placeholder stays hidden until the first puzzle arrives from the view model.
        resetDragView()
    }

    override fun setupView(view: View) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        (binding as DialogBlockPuzzleBinding).ivDelete.setOnClickListener {
            dismiss()
        }
        (binding as DialogBlockPuzzleBinding).tvRefresh.setOnClickListener {
            resetDragView()
        }
        (binding as DialogBlockPuzzleBinding).dragView.setDragListener(object : DragImageView.DragListener {
            // The progress is passed to the view model unchanged. Checking it against the puzzle
            // happens there.
            override fun onDragFinished(progress: Double) {
                blockPuzzleViewModel.checkCaptcha(progress)
            }
        })
    }

    override fun initView() {
        // The dialog is the lifecycle owner, and every new puzzle replaces both images, including
        // after a refresh.
        blockPuzzleViewModel.captcha.observe(this) {
            // 请求滑块拼图成功，设置图片和进度条可滑动
            val dragView = (binding as DialogBlockPuzzleBinding).dragView
            // Both images arrive as Base64 PNG: the background is the cover, the slider the block.
            val cover = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(it.background))
            val block = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(it.slider))
            // Passing the dialog width again keeps the real puzzle at the same scale as the
            // placeholder.
            dragView.setImages(cover!!, block!!, getDialogWidth())
            dragView.visibility = View.VISIBLE
            // Sliding is enabled only after real images are set, so no drag is reported against
            // the placeholder.
            dragView.setSeekAble(true)
        }
        // k0 kind 2: success shows the flash and hands the image code on 1.5 s later; a failed
        // check shows the error state and loads a new puzzle.
        blockPuzzleViewModel.verifyResult.observe(this, androidx.compose.runtime.k0(this, 2)::invoke)
    }

    /**
     * Hides the drag view and requests a new puzzle. The captcha observer makes the view visible
     * again once the puzzle arrives.
     */
    fun resetDragView() {
        (binding as DialogBlockPuzzleBinding).dragView.visibility = View.INVISIBLE
        blockPuzzleViewModel.getCaptcha()
    }
}
