/*
 * Looks up the clicked row in the adapter held here rather than the one passed to onClick, and
 * opens the player with that row's hotBean series ID.
 */
package com.md.playlet.feature.theater.fragment

import android.view.View
import ads.config.SearchMainEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.adapter.SearchMainAdapter

/**
 * Click on a hot search of the search home: the player opens on that series.
 */
class HotSearchItemClickListener(private val adapter: SearchMainAdapter) :
    BaseQuickAdapter.OnItemClickListener<SearchMainEntity> {
    override fun onClick(baseQuickAdapter: BaseQuickAdapter<SearchMainEntity, *>, view: View, position: Int) {
        // A null item or a null hotBean ends the click without navigating.
        val series = adapter.getItem(position)?.hotBean ?: return
        Router.openTheaterPlayerWithDefaults(view.context, series.seriesId)
    }
}
