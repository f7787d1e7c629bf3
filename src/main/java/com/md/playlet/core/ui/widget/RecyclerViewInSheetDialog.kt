/*
 * A RecyclerView inside a bottom sheet that decides, gesture by gesture, whether the sheet may
 * take over a touch. Nothing changes unless sheetState is expanded. Once it is, a down press
 * blocks the parent from intercepting, and each move hands control back when the list is dragged
 * down from its top, moved sideways, or cannot scroll further the way the finger goes. The caller
 * has to keep sheetState in step with the sheet.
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
 * Used when having a `RecyclerViewInSheetDialog` inside a `BottomSheet` (Google)
 */
class RecyclerViewInSheetDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0

    private var downY = 0

    /** State of the hosting bottom sheet: 4 is collapsed, 3 is expanded */
    var sheetState = 4

    /**
     * Read once, on first use; a layout manager set later is not seen, and anything other than a
     * LinearLayoutManager counts as vertical.
     */
    private val orientation: Int by lazy {
        (layoutManager as? LinearLayoutManager)?.orientation ?: VERTICAL
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only coordinate with the parent while the sheet is expanded
        if (sheetState != 3) {
            return super.onInterceptTouchEvent(ev)
        }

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

                // Dragging down while the first item is fully visible: let the parent take over
                if (moveY > downY) {
                    (layoutManager as? LinearLayoutManager)?.run {
                        if (findFirstCompletelyVisibleItemPosition() == 0) {
                            parent.allowParentIntercept()
                            return super.onInterceptTouchEvent(ev)
                        }
                    }
                }

                // Equal horizontal and vertical distances change nothing, and a horizontal list
                // does no more than the drag-down check.
                when (orientation) {
                    VERTICAL -> when {
                        offsetY > offsetX -> {
                            // A finger moving up from 500 to 450 asks canScrollVertically(50),
                            // toward the list end; if the list can move that way it keeps the
                            // touch, otherwise the parent may intercept.
                            val canScroll = canScrollVertically(downY - moveY)
                            logVerbose("canScrollVertically: $canScroll")
                            parent.requestDisallowInterceptTouchEvent(canScroll)
                        }

                        offsetX > offsetY -> parent.allowParentIntercept()
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
