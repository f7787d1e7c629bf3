package androidx.work.impl.model

import androidx.media3.exoplayer.video.i
import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.model.entity.MineTab
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.common.dialog.ReportDialog
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.wallet.dialog.PayChaptersDialog
import ads.config.CommentDeleteEvent
import ads.config.CommentEntity
import ads.config.VideoActionEntity

// Shared callback; caseIndex selects which action runs for the given target.
public class u0_2(
    @JvmField public val target: Any,
    @JvmField public val caseIndex: Int,
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> throw UnsupportedOperationException("lambda internal to androidx.work")
            1 -> {
                val it = target as MineFragment
                val tabs = value as List<MineTab>?
                val adapter = it.adapter
                // Without an adapter nothing updates, including the tab strip.
                if (adapter != null) {
                    adapter.tabs = tabs
                    adapter.notifyDataSetChanged()
                    it.binding.tabLayout.setViewPager(it.binding.viewPager, tabs?.toTypedArray())
                    val tabLayout = it.binding.tabLayout
                    val indicatorMargin = 16.dpToPx()
                    tabLayout.indicatorGravity = 80
                    tabLayout.indicatorMarginBottom = indicatorMargin
                    tabLayout.updateTabStyles()
                }
            }
            2 -> {
                val it = target as ReportDialog
                val reasons = value as List<*>?
                val reportAdapter = it.reportAdapter
                if (reportAdapter != null) {
                    // Reasons are submitted only once the adapter exists.
                    reportAdapter.submitList(reasons, null)
                }
            }
            3 -> {
                val dialog = target as CommentListDialog
                val event = value as CommentDeleteEvent
                val adapterPosition = event.index
                val commentId = event.commentId
                // Type 0 removes a comment together with the rows up to its closing row. Type 1
                // removes a single row.
                when (event.type) {
                    0 -> {
                        // With no adapter the handler returns here, so the video-action update
                        // below is skipped as well.
                        val list = dialog.adapter?.items ?: return Unit
                        // Extend the removed range up to the comment's trailing row of type 3, if any
                        var endPosition = adapterPosition + 1
                        val totalCount = list.size
                        // The search starts after the removed row. If no row matches, endPosition
                        // stays at adapterPosition + 1 and two rows are removed. For example,
                        // deleting at 4 with the trailing row at 7 removes rows 4 to 7.
                        for (position in endPosition until totalCount) {
                            // Every row from here to the end must be a CommentEntity.
                            val item = list[position] as CommentEntity
                            if (item.commentId == commentId && item.viewType == 3) {
                                endPosition = position
                                break
                            }
                        }
                        dialog.adapter?.removeAtRange(adapterPosition..endPosition)
                    }
                    1 -> {
                        val prevItem = dialog.adapter?.getItem(adapterPosition - 1) as CommentEntity?
                        val nextItem = dialog.adapter?.getItem(adapterPosition + 1) as CommentEntity?
                        // A parent of type 0 followed by a row of type 2 loses its children together with this row
                        if (prevItem != null && prevItem.viewType == 0 && nextItem != null && nextItem.viewType == 2) {
                            prevItem.hasChildren = false
                            dialog.adapter?.removeAtRange(adapterPosition..adapterPosition + 1)
                        } else {
                            dialog.adapter?.removeAt(adapterPosition)
                            // The row before and the row now at the deleted position are rebound
                            // with a non-null payload. For example, deleting row 5 refreshes rows
                            // 4 and 5.
                            dialog.adapter?.notifyItemRangeChanged(adapterPosition - 1, 2, "")
                        }
                    }
                }
                // Every delete that reaches this point posts one action for the current drama with
                // code 3 and false.
                dialog.eventViewModel.videoActions.setValue(arrayListOf(VideoActionEntity(
                    dialog.viewModel.targetId,
                    3,
                    false
                )))
            }
            else -> {
                val it = target as PayChaptersDialog
                val (title, subTitle) = value as Pair<CharSequence, CharSequence>
                val binding = it.binding
                binding?.tvTitle?.setText(title)
                binding?.tvContent?.setText(subTitle)
                binding?.tvConfirm?.setEnabled(true)
                binding?.loadingBar?.setIndeterminate(false)
                // The indeterminate animation stops and a follow-up runs 50 ms later. When binding
                // is null, every step here is skipped.
                binding?.loadingBar?.postDelayed(i(it, 2), 50)
            }
        }
        return Unit
    }
}
