/*
 * Draws a vertical column of index labels and reports the one under the finger. onSizeChanged
 * splits the content height into one equal slot per label, and onDraw centres each label in its
 * slot. onTouchEvent maps the touch y to a slot and calls indexChangedListener on each change, and
 * with null and -1 on release. The first label is not drawn but still takes the top slot.
 */
package com.md.playlet.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.getColorCompat
import kotlin.math.abs

class SideIndexBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var itemHeight = 0F
  private var viewWidth = 0
  private var topOffset = 0F
  /**
   * Read only in onSizeChanged, so it must be set before the resize it should affect.
   */
  var navigationBarHeight = 0

  private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private var indexes = arrayListOf<String>()
  private var selectedIndex = -1
  private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  var indexChangedListener: (String?, Int) -> Unit = { _, _ -> }

  init {
    indexes.addAll(INDEX_LABELS.toList())
    with(textPaint) {
      textSize = 12F.applyDimension(TypedValue.COMPLEX_UNIT_DIP)
      color = R.color.color_801a203c.getColorCompat()
    }
    with(selectedPaint) {
      textSize = 12F.applyDimension(TypedValue.COMPLEX_UNIT_DIP)
      color = R.color.color_231c0a.getColorCompat()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    indexes.forEachIndexed { index, s ->
      if (index == 0) {
        // 跳过第一个 index
        return@forEachIndexed
      }
      val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
      val textX = (viewWidth - textPaint.measureText(s)) / 2
      // Together with the next line this makes the baseline the slot centre minus (top + bottom) /
      // 2 of the font metrics, which puts the middle of the glyph box on the slot centre.
      val textCenterY = itemHeight * index + itemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2
      val textY = textCenterY - fontMetrics.bottom + topOffset
      val paint = if (index == selectedIndex) selectedPaint else textPaint
      canvas.drawText(s, textX, textY, paint)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    viewWidth = width
    // 高度变化恰好等于导航栏高度时，直接使用新高度
    val contentHeight = when {
      // Example with navigationBarHeight 100 and old height 1000: a new height of 900 is used,
      // while 950 keeps 1000, since otherwise the larger of the current and previous height wins.
      abs(h - oldh) == navigationBarHeight -> h
      else -> height.coerceAtLeast(oldh)
    }.toFloat()

    itemHeight = contentHeight * 1.0F / indexes.size
    // 整体内容（所有 index）的总高度和 View 的高度的差/2 ，相当于上下都有差值的一半空间
    topOffset = (contentHeight - itemHeight * indexes.size) / 2
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    performClick()
    when (event.action) {
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        selectedIndex = -1
        indexChangedListener(null , selectedIndex)
        invalidate()
      }
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
        val touchY = event.y
        val tempIndex = indexes.size
        // Example: with itemHeight 40, y 95 gives slot 2, the label "A"; the listener fires only
        // when the slot changes.
        var currentSelected = (touchY / itemHeight).toInt()
        if (currentSelected < 0) {
          currentSelected = 0
        } else if (currentSelected >= tempIndex) {
          currentSelected = tempIndex - 1
        }
        if (currentSelected >= 0 && currentSelected < tempIndex && currentSelected != selectedIndex) {
          selectedIndex = currentSelected
          indexChangedListener(indexes[currentSelected], selectedIndex)
          invalidate()
        }
      }
    }
    // Consuming every event keeps the MOVE and UP events coming to this view.
    return true
  }

  companion object {
    private val INDEX_LABELS = arrayOf(
      "当前定位", "+", "A", "B", "C", "D", "E", "F", "G", "H", "J",
      "K", "L", "M", "N", "P", "R", "S", "T", "W", "X", "Y", "Z",
    )
  }

}
