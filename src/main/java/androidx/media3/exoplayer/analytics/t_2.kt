/*
 * Handles item taps for one of two screens, chosen by the integer first argument. The value 2
 * means a category list, where a tap moves the selection and reveals the matching content. Any
 * other value means the recharge page, where a tap retries pending orders or asks for trade info.
 * The other two fields are cast according to that choice.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.compose.runtime.j0_2
import androidx.media3.common.Metadata
import androidx.media3.common.util.ListenerSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.md.playlet.feature.theater.adapter.CategoryAdapter
import com.md.playlet.feature.theater.fragment.CategoryFragment
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.md.playlet.feature.wallet.databinding.ActivityRechargeBinding
import ads.config.TitleEntity

class t_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : ListenerSet.Event<AnalyticsListener>, Continuation<Any?, Any?>, BaseQuickAdapter.OnItemClickListener<Any> {

    /**
     * The library's own task continuation; it is not built here.
     */
    override fun then(task: Task<Any?>): Any? {
        throw UnsupportedOperationException("library-internal, not built here")
    }

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, p1: View, p2: Int) {
        when (a) {
            2 -> {
                val categoryAdapter = b as CategoryAdapter
                val f = c as CategoryFragment
                // This is the same single-selection move as the language list: the old and new
                // rows are rebound with an empty payload, and nothing is redrawn when the same row
                // is tapped again.
                val oldPos: Int = categoryAdapter.selectedPosition
                if (oldPos != p2) {
                    categoryAdapter.selectedPosition = p2
                    categoryAdapter.notifyItemChanged(oldPos, "")
                    categoryAdapter.notifyItemChanged(p2, "")
                }
                val fragmentAdapter = f.adapter
                // The reveal reads the fragment's own adapter and its selected position, not the
                // adapter passed in; with no adapter it receives null.
                f.animateReveal(
                    if (fragmentAdapter != null) {
                        fragmentAdapter.getItem(fragmentAdapter.selectedPosition)
                    } else {
                        null
                    }
                )
            }

            else -> {
                val r = b as ActivityRechargeBinding
                val act = c as RechargeActivity

                // 点击重试
                if (r.clRetry.visibility == View.VISIBLE) {
                    act.paymentHelper.checkPendingOrders(false) { j0_2(act, 2).invoke() }
                    return
                }

                // 点击项目
                val item = act.mAdapter.getItem(p2) ?: return
                // Unlike the other recharge handler, the goods come from mAdapter and the request
                // passes false.
                act.viewModel.getOwnTradeInfo(item, false)
            }
        }
    }

    override fun invoke(param: AnalyticsListener) {
        throw UnsupportedOperationException("library-internal, not built here")
    }
}
