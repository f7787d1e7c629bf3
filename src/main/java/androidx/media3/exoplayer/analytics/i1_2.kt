/*
 * Opens the player for a tapped bookmark, using the bookmark's series and chapter and the
 * fragment's host activity; the single argument must be a MineItemFragment.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.common.util.ListenerSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.fragment.MineItemFragment
import ads.config.BookmarkEntity

class i1_2(@JvmField val a: Any?) : ListenerSet.Event<AnalyticsListener>,
    BaseQuickAdapter.OnItemClickListener<BookmarkEntity> {

    override fun onClick(adapter: BaseQuickAdapter<BookmarkEntity, *>, view: View, position: Int) {
        val f = a as MineItemFragment
        // Reads the row from the adapter passed to onClick rather than from a stored one; a null
        // item ends the tap.
        val item = adapter.getItem(position) ?: return

        // Opens the bookmarked chapter.
        Router.openTheaterPlayerWithDefaults(f.hostActivity, item.seriesId, item.chapterId)
    }

    override fun invoke(listener: AnalyticsListener) {
        throw UnsupportedOperationException("lambda internal to androidx.media3")
    }
}
