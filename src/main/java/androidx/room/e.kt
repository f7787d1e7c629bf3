package androidx.room

import android.widget.FrameLayout
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.core.ui.fragment.BaseVmFragment
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.activity.AccountPageCallback
import com.md.playlet.feature.account.activity.PageActionCallback
import com.md.playlet.feature.account.databinding.FragmentMineBinding
import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.common.dialog.PostCommentDialog
import com.md.playlet.feature.theater.databinding.DialogCommentListBinding
import com.md.playlet.feature.theater.databinding.FragmentSearchMainBinding
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.theater.fragment.SearchMainFragment
import com.md.playlet.feature.wallet.dialog.AutoPayDialog
import ads.config.CommentEntity
import ads.config.PostCommentResult
import ads.config.SystemBarsEntity
import app.net.FlagHolder

/**
 * a picks the branch, and b is cast to the type that branch expects. Any a not listed falls into
 * the last branch.
 */
class e(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            0 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")
            1 -> {
                val mineFragment = b as MineFragment
                val systemBars = value as SystemBarsEntity
                val topSpace = mineFragment.binding as FragmentMineBinding
                topSpace.topSpace.updateConstraintParams(AccountPageCallback(systemBars, 1)::invoke)
                val ivUser = mineFragment.binding as FragmentMineBinding
                ivUser.ivUser.updateConstraintParams(PageActionCallback(systemBars, 1)::invoke)
                val toolbar = mineFragment.binding as FragmentMineBinding
                val oldRecord = toolbar.toolbar.layoutParams
                val newRecordagmentMineBinding = oldRecord as FrameLayout.LayoutParams
                // The toolbar's layout params must be FrameLayout.LayoutParams or the cast throws.
                // Height is the status bar plus 56 dp, e.g. 80 px + 168 px at 3x density = 248 px.
                newRecordagmentMineBinding.height = systemBars.statusBarHeight + 56.dpToPx
                return Unit
            }

            2 -> {
                val dialog = b as PostCommentDialog
                return PostCommentDialog.dismissWithResult(dialog, value as PostCommentResult)
            }

            3 -> {
                val it = b as CommentListDialog
                val triple = value as Triple<*, *, *>
                // first is the parent row, second the next page marker, and third the loaded
                // replies.
                var first = (triple.first as Number).toInt()
                val second = triple.second as Long?
                val third = triple.third as List<CommentEntity>
                // With no next page, the parent's hasMore is cleared and its row is rebound with
                // the "expand" payload.
                if (second == null) {
                    val result1 = it.adapter
                    if (result1 != null) {
                        val entity = result1.getItem(first) as CommentEntity?
                        if (entity != null) {
                            entity.hasMore = false
                        }
                        result1.notifyItemChanged(first, "expand")
                    }
                }
                val collection: Collection<CommentEntity> = third
                // An empty list inserts nothing, stores no marker and leaves finishLoadMore() on the refresh
                // layout uncalled.
                if (!collection.isEmpty()) {
                    val entity2 = it.adapter
                    if (entity2 != null) {
                        val entity3 = entity2.getItem(first) as CommentEntity?
                        if (entity3 != null) {
                            entity3.nextIndex = second
                        }
                        entity2.addAll(first, collection)
                        // first is decremented after the insert, so the rebound row is the one
                        // above the parent: a parent at row 5 rebinds row 4.
                        first--
                        entity2.notifyItemChanged(first, "")
                    }
                    val dialogCommentListBinding = it.binding as DialogCommentListBinding?
                    if (dialogCommentListBinding != null) {
                        dialogCommentListBinding.refreshLayout.finishLoadMore()
                    }
                }
                return Unit
            }

            4 -> {
                val fragment = b as SearchMainFragment
                val systemBars = value as SystemBarsEntity
                val fragmentSearchMainBinding = fragment.binding as FragmentSearchMainBinding
                fragmentSearchMainBinding.rvRankingList
                    .setPadding(0, 0, 0, systemBars.navigationBarHeight + 15.dpToPx)
                return Unit
            }

            5 -> {
                val it = b as AutoPayDialog
                // Only value 1 opens recharge. With no activity, nothing happens.
                if (value as Int == 1) {
                    val activity = it.activity
                    if (activity != null) {
                        Router.openRecharge(activity)
                    }
                }
                return Unit
            }

            else -> {
                val shouldRefresh = b as BaseVmFragment<*>
                val flagHolder = value as FlagHolder?
                if (!shouldRefresh.shouldRefresh) {
                    flagHolder!!
                }
                return Unit
            }

        }
    }
}
