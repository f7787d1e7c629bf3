/*
 * A GridLayoutManager that reports it can scroll in neither direction, so its RecyclerView ignores
 * drags and flings.
 */
package com.md.playlet.core.ui.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ShimmerGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
