/*
 * Seek bar that moves its thumb only after a finger has travelled past the system touch slop. In
 * portrait, a touch that ends without such a drag calls callback instead of seeking. onTouchEvent
 * keeps downX and processMove across one gesture: DOWN resets them, MOVE sets processMove, and UP
 * or CANCEL reads it to choose between normal seeking and the click path.
 */
package com.md.playlet.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatSeekBar
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.ui.ext.isPortrait
import kotlin.math.abs

class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var callback: (() -> Unit)? = null

    /**
     * True only while the latest MOVE went past the slop; a later MOVE back within it clears the
     * flag again.
     */
    var processMove: Boolean = false

    private var downX: Float = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                logWarn("onTouchEvent, ACTION_DOWN")
                processMove = false
                downX = ev.x
                super.onTouchEvent(ev)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Only horizontal distance from the DOWN point counts; smaller moves are consumed
                // without reaching the superclass, so the thumb stays put.
                return if (abs(ev.x - downX) > touchSlop) {
                    super.onTouchEvent(ev)
                    processMove = true
                    true
                } else {
                    processMove = false
                    true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // In landscape, or after a drag, the superclass finishes the gesture and its
                // result is returned.
                if (!context.isPortrait() || processMove) {
                    val flag = super.onTouchEvent(ev)
                    logError("onTouchEvent, ACTION_UP, ACTION_CANCEL, flag: $flag")
                    return flag
                }

                // 竖屏且未拖动时，抬起视为点击
                logInfo("onTouchEvent, ACTION_UP, ACTION_CANCEL, callback click")
                // A copy with its action set to CANCEL ends the superclass's tracking without an
                // UP; the copy is recycled because obtain allocated it.
                val cancel = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
                super.onTouchEvent(cancel)
                cancel.recycle()
                callback?.invoke()
                return false
            }
        }
        // Other actions, and a null event, are consumed without reaching the superclass.
        return true
    }

}
