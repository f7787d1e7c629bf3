/*
 * Adds space after each item of a list laid out by a LinearLayoutManager and, unless skipDraw is
 * set, paints the divider into that space. The constructor copies the Builder's options, but the
 * two type sets are the Builder's own ArraySet objects, so types added to them later still take
 * effect. getItemOffsets and onDraw apply one skip rule, isExcluded or isBeforeHeader, so the
 * painted space matches the reserved space. Any other layout manager gets neither offsets nor
 * drawing.
 */
package com.md.playlet.core.ui.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.core.ui.ext.getItemCount
import com.md.playlet.core.ui.ext.getItemViewType

/**
 * Draw a divider of the specified drawable for each item for the [RecyclerView].
 */
class LinearItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * Skip draw, which will only adjust the layout to fill the size of the divider.
     */
    private val skipDraw: Boolean

    /** Whether to offset the first Item */
    private val offsetFirstItem: Boolean

    /** Default divider. Note: invisible by default */
    private val divider: ColorDrawable

    /** Divider size */
    private val dividerSize: Int

    /** List of type that divider not displayed */
    private val excludedTypes: ArraySet<Int>

    /** The header type above which no divider is displayed */
    private val headerTypes: ArraySet<Int>

    init {
        skipDraw = builder.skipDraw
        offsetFirstItem = builder.offsetFirstItem
        divider = builder.divider
        dividerSize = builder.dividerSize
        excludedTypes = builder.excludedTypes
        headerTypes = builder.headerTypes
    }

    /**
     * Options are set directly on its properties; divider and the type sets are fixed objects that
     * callers configure in place, for example by changing the drawable's color.
     */
    class Builder {
        var skipDraw = false
        var offsetFirstItem = false
        val divider = ColorDrawable(0)
        var dividerSize = 0
        val excludedTypes = ArraySet<Int>(1)
        val headerTypes = ArraySet<Int>(1)
    }

    /**
     * Gives the thickness used for both offsets and drawn bounds; divider is a non-null property,
     * so the dividerSize branch is taken in either orientation, and the default of 0 reserves no
     * space.
     */
    private fun getDividerSize(manager: LinearLayoutManager): Int {
        return if (manager.orientation == RecyclerView.VERTICAL) {
            if (divider != null) dividerSize else divider.intrinsicHeight
        } else {
            if (divider != null) dividerSize else divider.intrinsicWidth
        }
    }

    private fun isExcluded(position: Int, parent: RecyclerView): Boolean {
        val itemViewType = parent.getItemViewType(position)
        return headerTypes.contains(itemViewType) || excludedTypes.contains(itemViewType)
    }

    /**
     * True when the next item is a header, so no divider sits directly above a header. The last
     * item has no next item and yields false: with count 5, position 4 checks nothing.
     */
    private fun isBeforeHeader(parent: RecyclerView, position: Int, count: Int): Boolean {
        val itemViewType = if (position + 1 < count) {
            parent.getItemViewType(position + 1)
        } else null
        return itemViewType != null && headerTypes.contains(itemViewType)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.getItemCount()
        // An empty adapter, or a view without an adapter position, keeps the zero offsets set by
        // the base call.
        if (itemCount == 0) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val divSize = getDividerSize(manager)
        val orientation = manager.orientation
        if (orientation == RecyclerView.VERTICAL) {
            outRect.run {
                // Skipped items get no space at all. Otherwise the space goes below the item, and
                // also above position 0 when offsetFirstItem is set: with divSize 2, position 0
                // gets top 2 and bottom 2, while position 3 gets only bottom 2.
                if (isBeforeHeader(parent, position, itemCount) || isExcluded(position, parent)) {
                    setEmpty()
                } else {
                    set(
                        0,
                        if (offsetFirstItem && position == 0) divSize else 0,
                        0,
                        divSize
                    )
                }
            }
        } else {
            // Same rule turned sideways: the space goes to the right of each item, plus to the
            // left of position 0 when offsetFirstItem is set.
            outRect.run {
                if (isBeforeHeader(parent, position, itemCount) || isExcluded(position, parent)) {
                    setEmpty()
                } else {
                    set(
                        if (offsetFirstItem && position == 0) divSize else 0,
                        0,
                        divSize,
                        0
                    )
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val itemCount = parent.getItemCount()
        // With skipDraw the offsets from getItemOffsets still apply, so items stay spaced but
        // nothing is painted in the gap.
        if (skipDraw || itemCount == 0) {
            return
        }
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val orientation = manager.orientation
        val div: Drawable = divider
        if (orientation == RecyclerView.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val divSize = getDividerSize(manager)
            // Each divider spans the padded width and starts at the child's bottom plus its bottom
            // margin, filling the reserved bottom offset; the first item's extra top offset is
            // never painted.
            for (i in 0 until parent.childCount) {
                // If the position is unknown, it will break directly
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION) {
                    break
                }
                if (isBeforeHeader(parent, position, itemCount) || isExcluded(position, parent)) {
                    continue
                }
                val childParams = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + childParams.bottomMargin
                div.setBounds(left, top, right, top + divSize)
                div.draw(canvas)
            }
        } else {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            val divSize = getDividerSize(manager)
            for (i in 0 until parent.childCount) {
                // If the position is unknown, it will break directly
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION) {
                    break
                }
                if (isBeforeHeader(parent, position, itemCount) || isExcluded(position, parent)) {
                    continue
                }
                val childParams = child.layoutParams as RecyclerView.LayoutParams
                // Vertical dividers span the padded height and start at the child's right edge
                // plus its right margin.
                val left = child.right + childParams.rightMargin
                div.setBounds(left, top, left + divSize, bottom)
                div.draw(canvas)
            }
        }
    }

}
