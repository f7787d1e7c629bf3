/*
 * Draws a circular progress indicator: a full ring in unreachedColor, an arc in reachedColor
 * sweeping clockwise from the top in proportion to progress out of max, and optionally the
 * percentage in the centre. onMeasure forces a square, sets circlePadding and recomputes radius,
 * which onDraw then uses. progress and showText are plain fields read only at the next onDraw.
 */
package com.md.playlet.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.dpToPx

class RoundProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  private var radius: Int = dpToPx(30)
  private var circleWidth = 3f
  private var circlePadding: Int = 0
  private var reachedColor: Int = 0xFFFC00D1.toInt()
  private var unreachedColor: Int = 0xFFD3D6DA.toInt()
  var progress: Int = 0
  var showText = true

  private val max = 100

  private val paint: Paint = Paint()
  private val arcBounds: RectF = RectF()

  init {
    context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView).apply {
      radius = getDimensionPixelSize(R.styleable.RoundProgressView_progress_radius, radius)
      circleWidth = getDimension(R.styleable.RoundProgressView_progress_circle_width, 3F)
      reachedColor = getColor(R.styleable.RoundProgressView_progress_reached_color, 0xFFFC00D1.toInt())
      unreachedColor = getColor(R.styleable.RoundProgressView_progress_unreached_color, 0xFFD3D6DA.toInt())
      recycle()
    }
    with(paint) {
      style = Paint.Style.STROKE
      isAntiAlias = true
      isDither = true
      strokeCap = Paint.Cap.ROUND
    }
  }

  override fun onDraw(canvas: Canvas) {
    val text = if (showText) "$progress%" else ""

    paint.textSize = dpToPx(30).toFloat()
    val textMeasureWidth: Float = paint.measureText(text)
    val textOffsetY: Float = (paint.descent() + paint.ascent()) / 2f

    canvas.save()
    // Offsets the circle by half of circlePadding; onMeasure reserves the whole padding in the
    // size, which leaves the other half to the right and below.
    canvas.translate(
      paddingLeft + circlePadding / 2F,
      paddingTop + circlePadding / 2F
    )

    paint.apply {
      // The text step at the end leaves the shared paint in FILL, so STROKE is set again on every
      // draw.
      this.style = Paint.Style.STROKE
      color = unreachedColor
      strokeWidth = circleWidth
    }
    canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), paint)

    paint.apply {
      color = reachedColor
      strokeWidth = circleWidth
    }
    val startAngle = -90F
    // Example: progress 25 gives 25 / 100 * 360 = 90 degrees, sweeping from the top to the three
    // o'clock position.
    val sweepAngle = progress * 1.0F / max * 360
    val diameter = (radius * 2).toFloat()
    arcBounds.set(0f, 0f, diameter, diameter)
    canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)

    paint.style = Paint.Style.FILL
    // ascent is negative, so subtracting the mean of descent and ascent puts the vertical middle
    // of the glyphs on the circle centre.
    canvas.drawText(text, radius - textMeasureWidth / 2f, radius - textOffsetY, paint)
    canvas.restore()
  }

  @Synchronized
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    circlePadding = dpToPx(5)
    val minSize = radius * 2 + circlePadding + paddingLeft + paddingRight

    var width = resolveSize(minSize, widthMeasureSpec)
    var height = resolveSize(minSize, heightMeasureSpec)

    width = width.coerceAtMost(height)
    height = width

    // Example with no padding and circlePadding 10: an exact 200 by 300 spec gives a 200 by 200
    // view and radius (200 - 10) / 2 = 95.
    radius = (width - paddingLeft - paddingRight - circlePadding) / 2
    setMeasuredDimension(width, height)
  }
}
