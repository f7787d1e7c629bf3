/*
 * Serves as two different callbacks, and `owner` is cast differently in each. `register` treats
 * `owner` as a `DeferredEventProxy`. `onClick` treats it as a `SearchMainAdapter`. So an instance
 * works only for the callback that matches the owner it was built with.
 */
package app.search

import android.view.View
import app.event.EventHandler
import app.event.EventSource
import app.event.PlaceholderEventSource
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.adapter.SearchMainAdapter
import ads.config.SearchMainEntity

class SearchClickListener(val owner: Any) : EventSource, BaseQuickAdapter.OnItemClickListener<SearchMainEntity> {

    override fun register(listener: EventHandler) {
        val wrapper = owner as DeferredEventProxy
        // Locking the wrapper keeps the placeholder check and the registration consistent if the
        // wrapper's source is swapped under the same lock.
        synchronized(wrapper) {
            // 事件源尚未就绪时先记录处理器
            if (wrapper.source is PlaceholderEventSource) {
                // While the source is still a placeholder, the listener is kept in
                // `pendingHandlers`. It is still passed to the placeholder's `register` below.
                wrapper.pendingHandlers.add(listener)
            }
            wrapper.source.register(listener)
        }
    }

    /**
     * Valid only when owner is a SearchMainAdapter; items with a null rankingBean ignore the click.
     */
    override fun onClick(adapter: BaseQuickAdapter<SearchMainEntity, *>, view: View, position: Int) {
        val heading = owner as SearchMainAdapter
        // `position` indexes the adapter's items directly, so it must be within range.
        val notice = heading.items[position].rankingBean
        if (notice != null) {
            val seriesId = notice.seriesId
            Router.openTheaterPlayerWithDefaults(view.context, seriesId)
        }
    }
}
