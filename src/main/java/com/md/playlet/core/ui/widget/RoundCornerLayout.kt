package com.md.playlet.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.R

/**
 * ConstraintLayout that clips its children, and a captured solid background color, to a rounded
 * rectangle inset by the padding.
 */
class RoundCornerLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val clipPath: Path = Path()
  /**
   * Marks a corner with no per-corner attribute; such a corner takes cornerRadius when drawn.
   */
  private val unsetRadius = -1F

  private var cornerRadius = 0F
  private var topLeftRadius = unsetRadius
  private var topRightRadius = unsetRadius
  private var bottomLeftRadius = unsetRadius
  private var bottomRightRadius = unsetRadius

  private var backgroundColor: String? = null

  init {
    context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout).apply {
      cornerRadius = getDimension(R.styleable.RoundCornerLayout_corner_radius, 0F)
      topLeftRadius = getDimension(R.styleable.RoundCornerLayout_topLeft_radius, unsetRadius)
      topRightRadius = getDimension(R.styleable.RoundCornerLayout_topRight_radius, unsetRadius)
      bottomLeftRadius = getDimension(R.styleable.RoundCornerLayout_bottomLeft_radius, unsetRadius)
      bottomRightRadius = getDimension(R.styleable.RoundCornerLayout_bottomRight_radius, unsetRadius)
      recycle()
    }
  }

  fun setCornerRadius(radius: Int) {
    cornerRadius = radius.toFloat()
  }

  override fun dispatchDraw(canvas: Canvas) {
    val widthF = measuredWidth.toFloat()
    val heightF = measuredHeight.toFloat()
    // A per-corner radius wins over cornerRadius. The fallback is taken at each draw and not
    // stored, so setCornerRadius reaches unset corners at the next draw.
    val topLeft = if (topLeftRadius == unsetRadius) cornerRadius else topLeftRadius
    val topRight = if (topRightRadius == unsetRadius) cornerRadius else topRightRadius
    val bottomLeft = if (bottomLeftRadius == unsetRadius) cornerRadius else bottomLeftRadius
    val bottomRight = if (bottomRightRadius == unsetRadius) cornerRadius else bottomRightRadius
    // addRoundRect expects x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
    // Equal x and y give circular corners.
    val radiusArray = floatArrayOf(
      topLeft, topLeft,
      topRight, topRight,
      bottomRight, bottomRight,
      bottomLeft, bottomLeft
    )
    clipPath.run {
      reset()
      addRoundRect(
        paddingLeft.toFloat(),
        paddingTop.toFloat(),
        widthF - paddingRight,
        heightF - paddingBottom,
        radiusArray,
        Path.Direction.CW
      )
      // Saved here so the restore after the children are drawn removes the clip.
      canvas.save()
      canvas.clipPath(this)
    }
    val bgColor = backgroundColor
    if (!bgColor.isNullOrEmpty()) {
      // The color is painted inside the clip, so the background gets the rounded corners too.
      canvas.drawColor(Color.parseColor(bgColor))
    }
    super.dispatchDraw(canvas)
    canvas.restore()
  }

  /**
   * The ColorDrawable color is captured only once, while backgroundColor is still empty, as
   * "#aarrggbb": 0xFF112233 gives "#ff112233". Once captured, the view's own background is made
   * transparent, so only the clipped fill from dispatchDraw shows; any other background is kept.
   */
  override fun onDraw(canvas: Canvas) {
    if (backgroundColor.isNullOrEmpty()) {
      (background as? ColorDrawable)?.let {
        backgroundColor = "#" + String.format("%08x", it.color)
        logVerbose("color: ${it.color}, bgColor: $backgroundColor")
      }
    }
    if (!backgroundColor.isNullOrEmpty()) setBackgroundColor(Color.TRANSPARENT)
    super.onDraw(canvas)
  }
}
