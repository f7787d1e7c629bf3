package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.common.util.ListenerSet
import com.blankj.utilcode.util.k
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.adapter.SearchAssociateAdapter
import com.md.playlet.feature.theater.fragment.SearchingFragment
import com.md.playlet.feature.theater.viewmodel.SearchViewModel
import androidx.media3.exoplayer.DecoderCounters
import search.SearchAssociateItem

/**
 * 搜素关联内容监听
 */
class a1_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : ListenerSet.Event<AnalyticsListener>, BaseQuickAdapter.OnItemClickListener {

    override fun onClick(
        adapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int,
    ) {
        val associateAdapter = a as SearchAssociateAdapter
        val fragment = b as SearchingFragment
        val viewModelLazy = fragment.viewModelLazy
        // A null item or null seriesName ends the click with no effect.
        val item = associateAdapter.i(position) as SearchAssociateItem?
        if (item != null) {
            // k.b runs with the host activity before the keyword is submitted and the tab index is
            // set to 2.
            item.seriesName?.let {
                // 提交关键字
                k.b(fragment.hostActivity)
                (viewModelLazy.value as SearchViewModel).submitKeyword(it, true)
                (viewModelLazy.value as SearchViewModel).setTabIndex(2)
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // This path requires a to be EventTime and b to be DecoderCounters, unlike the click path.
        DefaultAnalyticsCollector.i(a as AnalyticsListener.EventTime, b as DecoderCounters, listener)
    }
}
