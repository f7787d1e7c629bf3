/*
 * Draws page progress as a rounded bar: the full width in the normal slider color, then a left
 * part in the checked color that grows with the page and swipe offset. onPageScrolled stores those
 * values and invalidates; onDraw turns them into a filled width and records the per-page width
 * that the next scroll callback uses.
 */
package com.md.playlet.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.zhpan.indicator.base.BaseIndicatorView

class ProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicatorView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rect = RectF()

    private var pageOffset: Float = 0f

    var currentIndex = 0

    private var itemWidth = 0f

    var drawSelfWhenSingleData = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val count = getPageSize()
        // Draws nothing for zero pages, or for a single page unless drawSelfWhenSingleData is set.
        if (count <= 1 && (!drawSelfWhenSingleData || count != 1)) {
            return
        }
        val cornerRadius = getIndicatorGap()
        val normalColor = getMIndicatorOptions().normalSliderColor
        paint.color = normalColor
        rect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        itemWidth = measuredWidth.toFloat() / count
        // Draw the progress up to the current page
        val innerRight = (currentIndex + 1) / count.toFloat() * measuredWidth + pageOffset
        paint.color = getCheckedColor()
        rect.set(0f, 0f, innerRight, measuredHeight.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = getPageSize()
        // Callbacks with zero offset are skipped and leave the last values in place.
        if (count <= 1 || positionOffset <= 0) {
            return
        }
        if (position == count - 1) {
            currentIndex = if (positionOffset < 0.5) position else 0
            pageOffset = 0f
        } else {
            currentIndex = position
            pageOffset = itemWidth * positionOffset
        }
        invalidate()
    }

}
