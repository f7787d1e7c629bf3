/*
 * A StaggeredGridLayoutManager that refuses scrolling on both axes, so its RecyclerView ignores
 * drags and flings.
 */
package com.md.playlet.core.ui.util

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ShimmerStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
