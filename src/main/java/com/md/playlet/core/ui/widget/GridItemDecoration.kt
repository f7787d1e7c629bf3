/*
 * Adds spacing between the items of a RecyclerView that uses a GridLayoutManager, and paints a
 * drawable into those gaps. A Builder gathers the settings, which are copied into read-only
 * fields. getItemOffsets runs for each child during layout. For vertical grids it splits each gap
 * between neighbouring columns, using right offsets stored per span size in spanOffsetCache. It
 * relies on the column to the left having been offset first; otherwise it reads 0 or a stale
 * value. onDraw then paints strips below and beside each visible child, skipping row ends, the
 * last row and excluded full-span view types as the orientation requires.
 */
package com.md.playlet.core.ui.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.View
import androidx.collection.ArraySet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.core.ui.ext.getItemCount
import com.md.playlet.core.ui.ext.getItemViewType
import com.md.playlet.core.ui.ext.getScreenWidth

class GridItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * 是否跳过绘制分割线
     */
    private val skipDraw = builder.skipDraw

    /**
     * 分割线的样式
     */
    private val divider = builder.divider

    /**
     * 分割线的宽度
     */
    private val dividerWidth = builder.dividerWidth

    /**
     * 分割线的高度
     */
    private val dividerHeight = builder.dividerHeight

    /**
     * 不设置间隔的 Item View 类型
     */
    private val excludedPositions = builder.excludedPositions

    /**
     * 处理 RecyclerView 上下两边的间隔
     */
    private val includeTopEdge = builder.includeTopEdge
    private val includeBottomEdge = builder.includeBottomEdge

    /**
     * Width shared between columns; it comes from getScreenWidth() when the Builder is made, not
     * from the RecyclerView's own width.
     */
    @JvmField val defaultSize = builder.defaultSize

    /**
     * Overwritten with the layout manager's span count on every getItemOffsets call.
     */
    @JvmField var currentSpanCount = 1

    /**
     * Keyed by span size. Each array holds, per span index, the right offset last given to an item
     * of that size, so the next column can take the rest of the divider width.
     */
    private val spanOffsetCache = SparseArray<IntArray>()

    /**
     * 每一列平均分得的宽度
     */
    private val totalWidth by lazy {
        // Both lazy widths are fixed on first access, using currentSpanCount at that moment.
        // Example: width 1080, 3 spans, dividerWidth 30 gives totalWidth 360 and spanWidth (1080 −
        // 60) / 3 = 340, leaving 20 px of offset per column.
        defaultSize / currentSpanCount
    }

    /**
     * 除去分割线后每个 Item 的宽度
     */
    private val spanWidth by lazy {
        (defaultSize - dividerWidth * (currentSpanCount - 1)) / currentSpanCount
    }

    /**
     * Removing first keeps a repeated call from adding the same decoration twice.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.getItemCount()
        // With no items, or a view without an adapter position, the superclass offsets are left in
        // place.
        if (itemCount == 0) {
            return
        }
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) {
            return
        }

        val spanCount = layoutManager.spanCount
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)

        // 获取分割线的宽高
        val divider = divider
        // divider always holds the Builder's ColorDrawable, so the configured dividerHeight and
        // dividerWidth are used.
        val dividerHeight = if (divider != null) dividerHeight else divider.intrinsicHeight
        val dividerWidth = if (divider != null) dividerWidth else divider.intrinsicWidth

        // 获取 Item View 的类型
        val viewType = parent.getItemViewType(itemPosition)

        // 判断 Item View 的类型是否被排除
        val excluded = excludedPositions.contains(viewType)

        currentSpanCount = layoutManager.spanCount
        // Takes this span size's cached array, or a fresh zero-filled one that the put below
        // stores.
        val previousValues = spanOffsetCache.get(spanSize, IntArray(layoutManager.spanCount))

        // 判断当前的布局方向
        val isVertical = layoutManager.orientation == RecyclerView.VERTICAL

        if (isVertical) {
            // A full-span item gets no side gaps; if its view type is excluded, the superclass
            // offsets stay.
            if (spanSize == spanCount) {
                if (!excluded) {
                    // 删除水平方向的间隔
                    outRect.left = 0
                    outRect.right = 0
                }
            } else {
                // First column: flush left, taking the whole surplus on the right. With the
                // numbers above, right = 360 − 340 − 0 = 20.
                if (spanIndex == 0) {
                    outRect.left = 0
                    outRect.right = totalWidth - spanWidth - outRect.left
                } else if ((spanIndex + 1) % spanCount == 0) {
                    // Last column: completes the gap left by the previous column. With a previous
                    // right of 10, left = 30 − 10 = 20 and right = 0.
                    outRect.left = dividerWidth - previousValues[spanIndex - 1]
                    outRect.right = 0
                } else if (spanSize + spanIndex == spanCount) {
                    // A multi-span item that ends the row uses half the divider if the column
                    // before stored no right offset; otherwise it takes the remainder.
                    outRect.left = previousValues[spanIndex - 1]
                    if (outRect.left == 0) {
                        outRect.left = dividerWidth / 2
                    } else {
                        outRect.left = dividerWidth - outRect.left
                    }
                    outRect.right = 0
                } else {
                    // Middle column: left = 30 − 20 = 10 and right = 20 − 10 = 10, so every gap
                    // sums to 30.
                    outRect.left = dividerWidth - previousValues[spanIndex - 1]
                    outRect.right = totalWidth - spanWidth - outRect.left
                }
            }
            // Stored so the next column in this row can complete the gap.
            previousValues[spanIndex] = outRect.right
            spanOffsetCache.put(spanSize, previousValues)

            if (excluded && spanSize == spanCount) {
                outRect.top = 0
                outRect.bottom = 0
            } else {
                // A top gap goes only where the span index equals the position, which holds in a
                // first row of single-span items, and only if includeTopEdge is set.
                outRect.top = if (spanIndex == itemPosition && includeTopEdge) {
                    dividerHeight
                } else {
                    0
                }
                // The last row loses its bottom gap only when includeBottomEdge is false.
                outRect.bottom = if (isInLastRow(itemPosition, itemCount, spanCount, layoutManager) && !includeBottomEdge) {
                    0
                } else {
                    dividerHeight
                }
            }
        } else {
            // 校验 Drawable 的高度
            var dividerHeight = dividerHeight
            // Rounds down to a multiple of spanCount so the shares are whole numbers; 10 with 3
            // spans becomes 9.
            if (dividerHeight % spanCount != 0) {
                dividerHeight = dividerHeight / spanCount * spanCount
            }
            // With 9 and 3 spans excessHeight is 6, giving top/bottom of 0/6, 3/3 and 6/0, so each
            // gap sums to 9.
            val excessHeight = if (spanSize == spanCount) 0 else dividerHeight * (spanCount - 1) / spanCount
            outRect.top = (dividerHeight - excessHeight) * spanIndex
            outRect.bottom = excessHeight - outRect.top
            outRect.left = 0
            if (excluded && spanSize == spanCount) {
                outRect.right = 0
            } else {
                // isInLastRow here marks the final column group; includeBottomEdge is not
                // consulted.
                outRect.right = if (isInLastRow(itemPosition, itemCount, spanCount, layoutManager)) {
                    0
                } else {
                    dividerWidth
                }
            }
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)
        val itemCount = parent.getItemCount()
        // Nothing is drawn when skipDraw is set or the adapter is empty; the offsets still apply.
        if (skipDraw || itemCount == 0) {
            return
        }

        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) {
            return
        }

        // 获取分割线的宽高
        val spanCount = layoutManager.spanCount
        val divider = divider
        var dividerHeight = if (divider != null) dividerHeight else divider.intrinsicHeight
        var dividerWidth = if (divider != null) dividerWidth else divider.intrinsicWidth
        val isVertical = layoutManager.orientation == RecyclerView.VERTICAL

        // 校验 Drawable 的宽高
        if (isVertical && dividerWidth % spanCount != 0) {
            dividerWidth = dividerWidth / spanCount * spanCount
        }
        if (!isVertical && dividerHeight % spanCount != 0) {
            dividerHeight = dividerHeight / spanCount * spanCount
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // An unbound child ends the whole loop, so later children are not drawn either.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val spanIndex: Int = layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)
            val spanSize: Int = layoutManager.spanSizeLookup.getSpanSize(position)

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val childMarginLeft: Int = child.left - layoutParams.leftMargin
            val childMarginTop: Int = child.top - layoutParams.topMargin
            val childMarginRight: Int = child.right + layoutParams.rightMargin
            val childMarginBottom: Int = child.bottom + layoutParams.bottomMargin
            val spanEnd = spanIndex + spanSize == spanCount
            val lastRow = isInLastRow(position, itemCount, spanCount, layoutManager)

            // Extends the bottom strip across the gap to its right, except at a row end (vertical)
            // or in the last row (horizontal).
            val toRight = if (isVertical) {
                if (spanEnd) 0 else dividerWidth
            } else {
                if (lastRow) 0 else dividerWidth
            }
            val rightWithSpacing = childMarginRight + toRight
            val rightWith = childMarginRight + dividerWidth
            val bottomWith = childMarginBottom + dividerHeight
            val excluded = spanSize == spanCount && excludedPositions.contains(parent.getItemViewType(position))

            // Bottom strip: in vertical grids it is skipped for excluded items or the last row; in
            // horizontal grids it is skipped for items ending their span group.
            if ((!excluded || !isVertical) && (!spanEnd || isVertical) && (!lastRow || !isVertical)) {
                divider?.setBounds(childMarginLeft, childMarginBottom, rightWithSpacing, bottomWith)
                divider?.draw(canvas)
            }

            // Right strip: in vertical grids it is skipped at a row end; in horizontal grids it is
            // skipped for excluded items or the last row.
            if ((!excluded || isVertical) && (!spanEnd || !isVertical) && (!lastRow || isVertical)) {
                divider?.setBounds(childMarginRight, childMarginTop, rightWith, childMarginBottom)
                divider?.draw(canvas)
            }
        }
    }

    /**
     * 构造者
     */
    class Builder {

        var skipDraw = false
        /**
         * Transparent, so drawing paints nothing visible unless its colour is changed.
         */
        val divider = ColorDrawable(Color.TRANSPARENT)
        val defaultSize = getScreenWidth()
        var dividerWidth = 0
        var dividerHeight = 0
        /**
         * Holds view types, matched against the adapter's view type in both passes.
         */
        val excludedPositions = ArraySet<Int>(4)
        var includeTopEdge = true
        var includeBottomEdge = true

    }

    companion object {
        /**
         * 判断该位置的 Item 是否处于最后一行
         */
        private fun isInLastRow(index: Int, itemCount: Int, spanCount: Int, layoutManager: GridLayoutManager): Boolean {
            // The final item is always in the last row.
            if (index == itemCount - 1) {
                return true
            }
            // Walks back from the second-to-last item to the nearest row end. With 7 single-span
            // items in 3 spans, index 5 finds i = 5, and 5 > 5 is false. If no row end is found,
            // isLast stays −1 and the item counts as last row.
            if (itemCount - 1 - index < spanCount) {
                var isLast = -1
                for (i in itemCount - 2 downTo itemCount - 1 - spanCount) {
                    val spanIndex: Int = layoutManager.spanSizeLookup.getSpanIndex(i, layoutManager.spanCount)
                    val spanSize: Int = layoutManager.spanSizeLookup.getSpanSize(i)

                    if (spanIndex + spanSize == spanCount) {
                        isLast = i
                        break
                    }
                }
                if (index > isLast) {
                    return true
                }
            }
            return false
        }
    }

}
