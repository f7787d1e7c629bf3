/*
 * Sets item offsets for a RecyclerView laid out by StaggeredGridLayoutManager, using spacing
 * values collected in Builder. For each item, getItemOffsets picks cross-axis spacing from the
 * item's span position and adds a fixed gap along the scroll direction. At the grid edges it uses
 * outer spacing when includeEdge is set, and on shared sides it uses half of the between-span
 * spacing. Items whose view type is in fullSpanTypes get no trailing gap, and get no edge spacing
 * when laid out full span. The decoration holds the builder's set object itself, not a copy, so
 * types added to the builder later also apply here.
 */
package com.md.playlet.core.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.md.playlet.core.ui.ext.getItemCount
import com.md.playlet.core.ui.ext.getItemViewType

class StaggeredGridItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

  /**
   * 整块数据内容到左右父容器的间隔
   */
  private val outerSpacing = builder.outerSpacing

  /**
   * 每行中单元格左右的间隔
   */
  private val innerSpacing = builder.innerSpacing

  /**
   * 两个元素之间的垂直间隔
   */
  private val rowSpacing = builder.rowSpacing

  /**
   * 是否设置第一个与最后一个 view 关于边缘的间隔
   */
  private val includeEdge: Boolean = builder.includeEdge

  /**
   * 这些 View Type 的条目不留边缘与行间隔
   */
  private val fullSpanTypes: ArraySet<Int> = builder.fullSpanTypes

  /**
   * Removing and re-adding makes RecyclerView recompute offsets, so a change to the shared
   * fullSpanTypes set reaches items already laid out.
   */
  fun reattach(recyclerView: RecyclerView) {
    recyclerView.removeItemDecoration(this)
    recyclerView.addItemDecoration(this)
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    // Each early return leaves outRect as the base call set it, all zero.
    if (parent.getItemCount() == 0) {
      return
    }
    val position = parent.getChildAdapterPosition(view)
    if (position == RecyclerView.NO_POSITION) {
      return
    }
    val layoutManager = parent.layoutManager
    if (layoutManager !is StaggeredGridLayoutManager) {
      return
    }
    val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
      ?: return
    when(layoutManager.orientation) {
      StaggeredGridLayoutManager.VERTICAL -> {
        // This depends on view type, not on isFullSpan, so a listed type also loses its bottom gap
        // when it sits in a single span.
        val isFullType = fullSpanTypes.contains(parent.getItemViewType(position))
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutParams.spanIndex
        val fullSpan = layoutParams.isFullSpan
        // 横向间隔
        if (includeEdge) {
          if (fullSpan) {
            val horizontal = if (isFullType) 0 else outerSpacing
            outRect.apply {
              left = horizontal
              right = horizontal
            }
          } else {
            when {
              // Example with spanCount 2, outerSpacing 16 and innerSpacing 10: span 0 gets left 16
              // and right 5, and span 1 matches the next case with left 5 and right 16, so
              // neighbouring columns end up 10 apart. An odd innerSpacing such as 11 gives 5 per
              // side, 10 in total.
              spanIndex == 0 -> {
                outRect.apply {
                  left = outerSpacing
                  right = innerSpacing / 2
                }
              }
              (spanIndex + 1) % spanCount == 0 -> {
                outRect.apply {
                  left = innerSpacing / 2
                  right = outerSpacing
                }
              }
              else -> {
                outRect.apply {
                  left = innerSpacing / 2
                  right = innerSpacing / 2
                }
              }
            }
          }
        } else {
          if (fullSpan) {
            outRect.apply {
              left = 0
              right = 0
            }
          } else {
            // Same halving as above, but the grid edges get 0 instead of outerSpacing.
            when {
              spanIndex == 0 -> {
                outRect.apply {
                  left = 0
                  right = innerSpacing / 2
                }
              }
              (spanIndex + 1) % spanCount == 0 -> {
                outRect.apply {
                  left = innerSpacing / 2
                  right = 0
                }
              }
              else -> {
                outRect.apply {
                  left = innerSpacing / 2
                  right = innerSpacing / 2
                }
              }
            }
          }
        }
        // 下面间隔
        if (isFullType) {
          outRect.bottom = 0
        } else {
          // rowSpacing is added below every item that is not a listed type, including items in the
          // last row.
          outRect.bottom = rowSpacing
        }
      }
      // This mirrors the vertical case with spans stacked top to bottom. The edges get
      // outerSpacing on top and bottom, neighbouring spans share rowSpacing as two halves, and
      // innerSpacing becomes the gap to the right of each item.
      StaggeredGridLayoutManager.HORIZONTAL -> {
        val isFullType = fullSpanTypes.contains(parent.getItemViewType(position))
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutParams.spanIndex
        val fullSpan = layoutParams.isFullSpan
        // 竖向间隔
        if (includeEdge) {
          if (fullSpan) {
            val vertical = if (isFullType) 0 else outerSpacing
            outRect.apply {
              top = vertical
              bottom = vertical
            }
          } else {
            when {
              spanIndex == 0 -> {
                outRect.apply {
                  top = outerSpacing
                  bottom = rowSpacing / 2
                }
              }
              (spanIndex + 1) % spanCount == 0 -> {
                outRect.apply {
                  top = rowSpacing / 2
                  bottom = outerSpacing
                }
              }
              else -> {
                outRect.apply {
                  bottom = rowSpacing / 2
                  top = rowSpacing / 2
                }
              }
            }
          }
        } else {
          if (fullSpan) {
            outRect.apply {
              top = 0
              bottom = 0
            }
          } else {
            when {
              spanIndex == 0 -> {
                outRect.apply {
                  top = 0
                  bottom = rowSpacing / 2
                }
              }
              (spanIndex + 1) % spanCount == 0 -> {
                outRect.apply {
                  top = rowSpacing / 2
                  bottom = 0
                }
              }
              else -> {
                outRect.apply {
                  bottom = rowSpacing / 2
                  top = rowSpacing / 2
                }
              }
            }
          }
        }
        // 右侧间隔
        if (isFullType) {
          outRect.right = 0
        } else {
          outRect.right = innerSpacing
        }
      }
    }
  }

  /**
   * 构建者
   */
  class Builder {

    /**
     * 整块数据内容到左右父容器的间隔
     */
    var outerSpacing = 0

    /**
     * 每行中单元格左右的间隔
     */
    var innerSpacing = 0

    /**
     * 每列元素之间的间隔
     */
    var rowSpacing = 0

    /**
     * 是否设置第一个与最后一个 view 关于边缘的间隔
     */
    var includeEdge = false

    /**
     * 这些 View Type 的条目不留边缘与行间隔
     */
    val fullSpanTypes: ArraySet<Int> = ArraySet(1)

    /**
     * 添加不留间隔的 View type
     */
    fun addFullSpanTypes(vararg itemTypes: Int) {
      // ArraySet ignores duplicates, so a repeated type is stored once.
      if (itemTypes.isEmpty()) {
        return
      }
      itemTypes.forEach {
        fullSpanTypes.add(it)
      }
    }
  }
}
