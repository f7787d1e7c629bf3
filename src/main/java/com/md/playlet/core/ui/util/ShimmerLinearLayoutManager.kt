/*
 * A LinearLayoutManager with the given orientation and reverse setting, whose RecyclerView cannot
 * be scrolled by drags or flings on either axis.
 */
package com.md.playlet.core.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ShimmerLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false

}
