/*
 * Slides a block image across a cover image as the user drags a seekbar whose max is the screen
 * width in pixels, keeping the block's left margin proportional to progress. On release it
 * measures the drag time and the block's travel, converts the travel to dp, multiplies it by scale
 * and reports it through DragListener. The host then calls showSuccessState or showErrorState, and
 * resetDrag animates the bar back to zero and re-enables it. setImages should run first, since the
 * margin mapping and scale depend on the sizes it sets.
 */
package com.md.playlet.feature.account.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import animation.ErrorResetRunnable
import animation.HideAfterAnimationListener
import animation.ProgressAnimatorListener
import animation.SizeApplyRunnable
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getDrawableCompat
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.LayoutDragViewBinding

class DragImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {

    interface DragListener {
        fun onDragFinished(percent: Double)
    }

    val binding = LayoutDragViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var dragListener: DragListener? = null
    private var coverBitmap: Bitmap? = null
    /**
     * Set in onStartTrackingTouch; onStopTrackingTouch turns the difference into elapsedSeconds,
     * which showSuccessState reads.
     */
    private var startTime: Long = 0L
    private var elapsedSeconds: Float = 0f

    private val errorDelay = 1500
    private val animDuration = 333
    private val slideDuration = 800

    /**
     * Ratio of the cover bitmap width times screen density to the displayed cover width. It is set
     * in setImages, applied to the reported drag distance, and stays 1 until setImages runs.
     */
    private var scale = 1f
    private val resetRunnable = ErrorResetRunnable(this, 0)

    companion object {
        

        // 定义一个简单的函数来更新进度条和拖动块
        @JvmStatic
        fun onProgressAnimate(view: DragImageView, maxProgress: Int, animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            val binding = view.binding
            binding.seekbar.progress = (value * maxProgress).toInt()
            view.setSeekThumb(R.drawable.drag_btn)
            binding.seekbar.progressDrawable = R.drawable.drag_seek_progress.getDrawableCompat()
        }
    }



    init {
        val width = context.resources.displayMetrics.widthPixels
        // Progress is measured in screen pixels, 0..widthPixels, and onProgressChanged and
        // onStopTrackingTouch divide by this max.
        binding.seekbar.max = width
        binding.seekbar.setOnSeekBarChangeListener(this)
        // Progress is still 0 here, so resetDrag skips its animation and only sets the initial
        // visibility and drawables.
        resetDrag()
    }



    /**
     * Swaps the thumb drawable while keeping the current thumb's bounds so it does not jump; it
     * does nothing when the seekbar has no thumb.
     */
    private fun setSeekThumb(@DrawableRes id :Int){
        binding.seekbar.thumb?.let {
            it.bounds ?: return
            val thumb = id.getDrawableCompat()
            thumb?.bounds = it.bounds
            binding.seekbar.thumb = thumb
            binding.seekbar.thumbOffset = 0
        }
    }

    fun showErrorState() {
        val seekBar = binding.seekbar
        val tips1 = binding.tvTips1
        tips1.setText(R.string.drag_error)
        tips1.isSelected = false
        toggleTips1(true)
        // Posted on the view's handler to run errorDelay, 1500 ms, after the error tip appears.
        handler.postDelayed(resetRunnable, errorDelay.toLong())
        seekBar.isEnabled = false
        setSeekThumb(R.drawable.drag_btn_error)
        seekBar.progressDrawable = R.drawable.drag_seek_progress.getDrawableCompat()
    }

    /**
     *  拖动成功
     *  1、隐藏拖动块
     *  2、播放成功提示文案
     *  3、禁用拖动条
     *  4、播放流光动画
     */
    fun showSuccessState() {
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = animDuration.toLong()
        val block = binding.ivBlock
        val seekBar = binding.seekbar
        val flash = binding.dragVFlash
        val tips1 = binding.tvTips1
        block.animation = fadeOut
        block.visibility = GONE
        val seconds = elapsedSeconds
        // Each 0.1 s past the first second costs one point: 1.5 s gives 99 - 5 = 94, 0.8 s gives
        // 99, and 12 s gives -11, which is raised to 1 when formatted.
        val percent = if (seconds > 1) (99 - (seconds - 1) / 0.1f).toInt() else 99
        tips1.text = R.string.drag_success.formatString(seconds, percent.coerceAtLeast(1))
        tips1.isSelected = true
        toggleTips1(true)

        // 光效translate动画
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            -1f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        translate.duration = slideDuration.toLong()
        flash.animation = translate
        flash.visibility = VISIBLE
        translate.setAnimationListener(HideAfterAnimationListener(this))

        // 禁用拖动条
        seekBar.isEnabled = false
        setSeekThumb(R.drawable.drag_btn)
        seekBar.progressDrawable =
            R.drawable.drag_seek_progress.getDrawableCompat()
    }


    fun resetDrag() {
        val binding = binding
        val seekBar = binding.seekbar
        val progress = seekBar.progress
        // Only animates when the bar has moved off zero; the starting progress is handed to the
        // update listener along with the 1-to-0 values.
        if (progress != 0) {
            ValueAnimator.ofFloat(1f, 0f).apply {
                // 设置动画持续时间
                duration = animDuration.toLong()
                start()
                // 添加更新监听器
                addUpdateListener(ProgressAnimatorListener(this@DragImageView, progress))
            }
        }
        toggleTips1(false)
        toggleTips2(true)

        seekBar.isEnabled = true
        // 隐藏流光
        binding.dragVFlash.visibility = GONE
        setSeekThumb(R.drawable.drag_btn)
        seekBar.progressDrawable =
            R.drawable.drag_seek_progress.getDrawableCompat()
        // 显示拖动块
        binding.ivBlock.visibility = VISIBLE
    }

    fun setImages(cover: Bitmap, block: Bitmap, width: Int) {
        coverBitmap = cover
        val binding = binding

        // 调整封面 cover 的大小
        with(binding.ivCover) {
            val params = layoutParams
            // The cover is 30 dp narrower than width and keeps the bitmap's aspect ratio. Width
            // 1080 at density 3 gives 990, so a 300x150 bitmap shows at 990x495; coerceAtLeast(1)
            // avoids division by zero.
            val resultWidth = width - 30.dpToPx
            val resultHeight = resultWidth * cover.height / cover.width.coerceAtLeast(1)
            // With the same numbers, 300 * 3 + 0.5 truncates to 900, and 900 / 990 gives a scale
            // of about 0.91.
            scale = (cover.width * Resources.getSystem().displayMetrics.density + 0.5f)
                .toInt()
                .toFloat() / resultWidth
            params.width = resultWidth
            params.height = resultHeight
            layoutParams = params
            setImageBitmap(cover)
        }

        // 调整 block 的大小
        with(binding.ivBlock) {
            // The block takes the cover's height and keeps its own aspect ratio: a 60x150 bitmap
            // against height 495 gives width 198.
            val blockWidth = block.width * binding.ivCover.layoutParams.height / block.height.coerceAtLeast(1)
            val blockHeight = binding.ivCover.layoutParams.height
            val params = layoutParams as MarginLayoutParams
            params.width = blockWidth
            params.height = blockHeight
            layoutParams = params
            setImageBitmap(block)
        }

        // 调整seekView的宽度
        with(binding.flSeekView) {
            val params = layoutParams
            params.width = width
            layoutParams = params
        }


        // Posted to run on the UI thread after the current message, with the cover's new width and
        // height.
        post(SizeApplyRunnable(this, binding.ivCover.layoutParams.width, binding.ivCover.layoutParams.height))
    }

    fun toggleTips2(show: Boolean) {
        val binding = binding
        val tipsVisible = binding.tvTips2
        // Returns early when the tip is already in the requested state, so repeated calls don't
        // restart the fade; INVISIBLE counts as hidden.
        if ((tipsVisible.visibility == VISIBLE) == show) {
            return
        }
        val fade = AlphaAnimation(if (show) 0f else 1f, if (show) 1f else 0f)
        fade.duration = animDuration.toLong()
        tipsVisible.animation = fade
        tipsVisible.visibility = if (show) VISIBLE else GONE
    }

    fun toggleTips1(show: Boolean) {
        val tips = binding
        val tipsVisible = tips.tvTips1
        if ((tipsVisible.visibility == VISIBLE) == show) {
            return
        }
        // Slides in from one own height below, or out downward by the same distance.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            if (show) 1f else 0f,
            Animation.RELATIVE_TO_SELF,
            if (show) 0f else 1f
        )
        translate.duration = animDuration.toLong()
        tipsVisible.animation = translate
        tipsVisible.visibility = if (show) VISIBLE else GONE
    }


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // 内部 block 层也会跟着移动
        val maxMovePos = binding.ivCover.measuredWidth - binding.ivBlock.measuredWidth
        // 更新内部 block 层的 margin
        val lp = binding.ivBlock.layoutParams as MarginLayoutParams
        // Maps progress 0..max onto a margin of 0..maxMovePos. With max 1080, cover 990 and block
        // 198, progress 540 gives 540 * 792 / 1080 = 396. Measured widths are 0 before the first
        // layout, which keeps the margin at 0.
        lp.leftMargin = progress * maxMovePos / seekBar.max
        binding.ivBlock.layoutParams = lp
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        setSeekThumb(R.drawable.drag_btn)
        binding.seekbar.progressDrawable =
            R.drawable.drag_seek_progress.getDrawableCompat()
        // 显示拖动块
        binding.ivBlock.visibility = VISIBLE
        // Restores the cover bitmap stored by setImages before a new attempt; coverBitmap is null
        // if setImages never ran.
        binding.ivCover.setImageBitmap(coverBitmap)
        toggleTips2(false)
        startTime = System.currentTimeMillis()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 计算拖动耗时并向外回调
        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000f
        val maxMovePx = binding.ivCover.measuredWidth - binding.ivBlock.measuredWidth
        // Same mapping as onProgressChanged, done in float: progress 540 gives 396 px.
        val realMovePx = (seekBar.progress * maxMovePx).toFloat() / seekBar.max
        val realMoveDp =
            (
                    realMovePx / Resources.getSystem().displayMetrics.density + 0.5f
                    ).toInt()
        // 396 px at density 3 is 132 after adding 0.5 and truncating, and times scale 0.91 it
        // reports about 120.
        dragListener?.onDragFinished(realMoveDp * scale.toDouble())

    }

    fun setDragListener(dragListener: DragListener) {
        this.dragListener = dragListener
    }

    /**
     * Only toggles enabled; the thumb and progress drawables are left as they are.
     */
    fun setSeekAble(able: Boolean) {
        binding.seekbar.isEnabled = able
    }
}
