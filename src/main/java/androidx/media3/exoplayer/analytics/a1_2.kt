/*
 * Turns a tap on a search suggestion into a submitted search, using the suggestion's series name
 * as the keyword. The first argument is the suggestion adapter and the second is the fragment
 * whose view model receives the keyword.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.common.util.ListenerSet
import com.blankj.utilcode.util.k
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.adapter.SearchAssociateAdapter
import com.md.playlet.feature.theater.fragment.SearchingFragment
import com.md.playlet.feature.theater.viewmodel.SearchViewModel
import androidx.media3.exoplayer.DecoderCounters
import app.bean.KeywordMatchBean

/**
 * 搜素关联内容监听
 */
class a1_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : ListenerSet.Event<AnalyticsListener>, BaseQuickAdapter.OnItemClickListener<KeywordMatchBean> {

    override fun onClick(
        adapter: BaseQuickAdapter<KeywordMatchBean, *>,
        clickedView: View,
        position: Int,
    ) {
        val associateAdapter = a as SearchAssociateAdapter
        val fragment = b as SearchingFragment
        val viewModel = fragment.viewModel
        val item = associateAdapter.getItem(position)
        // A missing item or a null series name ends the tap with no effect.
        if (item != null) {
            item.seriesName?.let {
                // 提交关键字
                k.b(fragment.hostActivity)
                // The view model receives the keyword, with true, before the tab index is set to
                // 2.
                viewModel.submitKeyword(it, true)
                viewModel.setTabIndex(2)
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // The analytics path is the library's own event and is not built here.
        throw UnsupportedOperationException("library-internal, not built here")
    }
}
