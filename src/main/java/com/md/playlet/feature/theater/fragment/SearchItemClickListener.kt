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
        // Reads from searchAdapter rather than the adapter argument. position must be within k(),
        // and entries without a playlet ignore the click.
        val playlet = searchAdapter.k()[position].playlet
        if (playlet != null) {
            Router.openPlaylet(view.context, playlet.id)
        }
    }
}
