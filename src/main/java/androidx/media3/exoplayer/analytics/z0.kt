package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.common.text.CueGroup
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
) : ListenerSet.Event<AnalyticsListener>, BaseQuickAdapter.c_2 {

    override fun b(
        adapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int,
    ) {
        val adapterInstance = a as AuthorWorksAdapter
        val actInstance = b as AuthorWorksActivity
        // A null item is ignored.
        val item = adapterInstance.i(position) as TagVideoBean?
        if (item != null) {
            // Unlike the bookmark click, no chapter is given (null), and 12 is passed as the last
            // argument. The host comes from actInstance.getActivity().
            Router.RouterDialogs.openTheaterPlayerWithDefaults(
                Router.navigator,
                actInstance.getActivity(),
                item.seriesId,
                null,
                12
            )
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // Here a must be EventTime and b a CueGroup. The click path instead needs the adapter and
        // activity.
        DefaultAnalyticsCollector.j0(a as AnalyticsListener.EventTime, b as CueGroup, listener)
    }
}
