package com.md.playlet.feature.account.activity

import android.content.res.Configuration
import androidx.lifecycle.Observer
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.ui.ext.clearItemDecorations
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.GridItemDecoration

/**
 * Configuration changes of the dislike list: two columns from a 600 dp smallest width, one
 * below, with the 16 dp gaps set again.
 */
class StateUpdateObserver(private val activity: DislikeListActivity) : Observer<Configuration> {

    override fun onChanged(value: Configuration) {
        val recyclerView = activity.recyclerBinding.recyclerView
        recyclerView.clearItemDecorations()
        (recyclerView.layoutManager as? QuickGridLayoutManager)?.spanCount =
            if (value.smallestScreenWidthDp >= 600) 2 else 1
        GridItemDecoration(GridItemDecoration.Builder().apply {
            includeTopEdge = false
            includeBottomEdge = true
            skipDraw = true
            dividerWidth = 16.dpToPx
            dividerHeight = dividerWidth
        }).attachToRecyclerView(recyclerView)
    }
}
