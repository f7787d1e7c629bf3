/*
 * A RecyclerView inside a ViewPager that keeps a gesture while it can scroll the way it is
 * dragged, and otherwise lets the pager intercept. A down press records its point and blocks
 * parent interception. Each move compares the distances along and across the list's orientation
 * from that point, and up or cancel lifts the block.
 */
package com.md.playlet.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.core.common.ext.logVerbose
import kotlin.math.abs

/**
 * Used when having a `RecyclerViewInViewPager` inside a `ViewPager`(1/2)
 */
class RecyclerViewInViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0

    private var downY = 0

    /**
     * Read once, on first use, so a layout manager set later is not seen; a manager that is not
     * linear counts as vertical.
     */
    private val orientation: Int by lazy {
        (layoutManager as? LinearLayoutManager)?.orientation ?: VERTICAL
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        fun ViewParent.disallowParentIntercept() {
            requestDisallowInterceptTouchEvent(true)
        }

        fun ViewParent.allowParentIntercept() {
            requestDisallowInterceptTouchEvent(false)
        }

        when (ev.action) {
            MotionEvent.ACTION_UP -> parent.allowParentIntercept()

            MotionEvent.ACTION_CANCEL -> parent.allowParentIntercept()

            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.disallowParentIntercept()
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val offsetX = abs(moveX - downX)
                val offsetY = abs(moveY - downY)

                // A move mostly along the list's own axis lets the list keep the touch only while
                // it can scroll that way: dragging left from x 300 to 240 asks
                // canScrollHorizontally(60). A move mostly across the axis goes to the pager, and
                // equal distances change nothing.
                when (orientation) {
                    VERTICAL -> when {
                        offsetY > offsetX -> {
                            val canScroll = canScrollVertically(downY - moveY)
                            logVerbose("canScrollVertically: $canScroll")
                            parent.requestDisallowInterceptTouchEvent(canScroll)
                        }

                        offsetX > offsetY -> parent.allowParentIntercept()
                    }

                    HORIZONTAL -> when {
                        offsetX > offsetY -> {
                            val canScroll = canScrollHorizontally(downX - moveX)
                            logVerbose("canScrollHorizontally: $canScroll")
                            parent.requestDisallowInterceptTouchEvent(canScroll)
                        }

                        offsetY > offsetX -> parent.allowParentIntercept()
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
