/*
 * Runs a UI callback chosen by the stored kind. Kind 1 applies a page of the video feed to the
 * recommend fragment, and kind 2 closes the recharge screen when the result is 1. Kind 4 reloads
 * an activity's data, any other kind except 0 and 3 shows the argument as a toast, and kinds 0 and
 * 3 throw.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.core.ui.databinding.LayoutViewpagerBinding
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.fragment.BaseBottomSheetVmFragment
import com.md.playlet.feature.theater.fragment.RecommendFragment
import com.md.playlet.feature.wallet.activity.RechargeActivity
import ads.config.DataResult
import com.md.playlet.core.model.bean.theater.VideoBean
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

class l0_2(o: Any?, i1: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i1

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("lambda internal to androidx.work")
            1 -> {
                val fragment = b as RecommendFragment
                @Suppress("UNCHECKED_CAST")
                val result = o as DataResult<VideoBean>
                val isSuccess = result.success
                val list = result.items
                // canRetry serves as the refresh flag: a refresh replaces the list and resets
                // preloading, otherwise the new page is appended.
                val isRefresh = result.canRetry
                if (isSuccess) {
                    if (isRefresh) {
                        // Emptiness is recorded before the list is replaced, because it later
                        // decides whether playback restarts at the top.
                        val wasEmpty = fragment.mediaAdapter?.items.isNullOrEmpty()
                        // Preload state is cleared so that URLs from the old list are not treated
                        // as already loaded or still pending.
                        fragment.mediaAdapter?.let { adapter ->
                            adapter.preloadManager.reset()
                            adapter.preloadedUrls.clear()
                            adapter.pendingPreloads.clear()
                        }
                        fragment.mediaAdapter?.submitList(list)
                        // Preloading restarts from position 0 of the new list.
                        fragment.mediaAdapter?.preloadRange(0, 20, true)
                        fragment.onLoadFinished(result.hasItems())
                        // The pager position is read before scrolling to the top, so playVideo's
                        // second argument is true only when the pager was already on page 0.
                        val currentItem = (fragment.mBinding as LayoutViewpagerBinding?)?.viewPager?.currentItem
                        fragment.recyclerView?.scrollToPosition(0)
                        // A refreshed list that already had items starts playback from the top
                        if (!wasEmpty && !fragment.isPaused) {
                            fragment.playVideo(0, currentItem == 0)
                        }
                    } else if (list != null) {
                        fragment.mediaAdapter?.addAll(list)
                    }
                }
                if (isRefresh) {
                    // Refresh completion is signalled to the shared view model even when the
                    // refresh failed, so observers stop waiting in either case.
                    fragment.mainViewModel.refreshFinished.value = true
                }
                Unit
            }
            2 -> {
                val activity = b as RechargeActivity
                // Any result other than 1 leaves the screen open, and an argument that is not an
                // Int throws ClassCastException.
                if ((o as Int) == 1) {
                    activity.finish()
                }
                Unit
            }
            3 -> throw UnsupportedOperationException("lambda internal to okhttp")
            4 -> {
                val activity = b as BaseVmActivity
                activity.onLoadData()
                Unit
            }
            else -> {
                val fragment = b as BaseBottomSheetVmFragment<*, *>
                // The toast text is the argument, which must be a String.
                showToast(o as String)
                Unit
            }
        }
    }
}
