/*
 * Opens the player at the series of a tapped work in an author's works list; the first argument
 * must be the works adapter and the second the activity.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.common.util.ListenerSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.model.bean.theater.TagVideoBean
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.activity.AuthorWorksActivity
import com.md.playlet.feature.theater.adapter.AuthorWorksAdapter

/**
 * 作者作品页面点击事件
 */
class z0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : ListenerSet.Event<AnalyticsListener>, BaseQuickAdapter.OnItemClickListener<TagVideoBean> {

    override fun onClick(
        adapter: BaseQuickAdapter<TagVideoBean, *>,
        clickedView: View,
        position: Int,
    ) {
        val adapterInstance = a as AuthorWorksAdapter
        val actInstance = b as AuthorWorksActivity
        // A null item skips navigation; the cast accepts null, so only a non-null item of another
        // type would throw.
        val item = adapterInstance.getItem(position) as TagVideoBean?
        if (item != null) {
            // Unlike the bookmark click, no chapter is given. The host is actInstance's activity.
            Router.openTheaterPlayerWithDefaults(actInstance.activity, item.seriesId, null)
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        throw UnsupportedOperationException("lambda internal to androidx.media3")
    }
}
