/*
 * Clicks resolve the item through the adapter given at construction, not the one the callback
 * receives.
 */
package androidx.constraintlayout.core.state

import android.view.View
import ads.config.SearchMainEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.adapter.SearchMainAdapter

/**
 * Click on a "you may like" card of the search home: the player opens on that series.
 */
class a_2(private val adapter: SearchMainAdapter) : BaseQuickAdapter.OnItemClickListener<SearchMainEntity> {
    override fun onClick(baseQuickAdapter: BaseQuickAdapter<SearchMainEntity, *>, view: View, position: Int) {
        // A position with no item, or an item without likeBean, ends the click with nothing
        // opened.
        val series = adapter.getItem(position)?.likeBean ?: return
        Router.openTheaterPlayerWithDefaults(view.context, series.seriesId)
    }
}
