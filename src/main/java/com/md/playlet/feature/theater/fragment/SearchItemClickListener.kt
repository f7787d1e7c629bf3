package com.md.playlet.feature.theater.fragment

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.adapter.SearchMainAdapter
import ads.config.SearchMainEntity

public class SearchItemClickListener(
    public val searchAdapter: SearchMainAdapter
) : BaseQuickAdapter.OnItemClickListener<SearchMainEntity> {
    public override fun onClick(adapter: BaseQuickAdapter<SearchMainEntity, *>, view: View, position: Int) {
        // Reads from searchAdapter rather than the adapter argument. position must be within its
        // items, and entries without a hot-search video ignore the click.
        val playlet = searchAdapter.items[position].hotBean
        if (playlet != null) {
            Router.openTheaterPlayerWithDefaults(view.context, playlet.seriesId)
        }
    }
}
