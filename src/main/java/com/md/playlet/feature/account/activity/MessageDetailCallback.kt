/*
 * Routes a callback by kind. Kind 0 updates one comment's like state in MessageDetailActivity.
 * Kind 1 compares a balance with an AutoPayDialog's payAmount. Any other kind shows the network
 * error view, with a retry action, in a BaseVmFragment's content layout.
 */
package com.md.playlet.feature.account.activity

import com.md.playlet.core.network.AppException
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.fragment.BaseVmFragment
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.wallet.dialog.AutoPayDialog
import app.netError.NetErrorViewHelper

class MessageDetailCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as MessageDetailActivity
            val pair = value as Pair<*, *>
            val adapter = activity.mAdapter
            val item = adapter.getItem((pair.first as Number).toInt())
            // The like flag is set only when an item exists at that index, but the row is notified
            // with the "praise" payload either way, so only that part is rebound.
            if (item != null) {
                item.isLike = pair.second as Boolean
            }
            adapter.notifyItemChanged((pair.first as Number).toInt(), "praise")
            Unit
        }
        1 -> {
            val dialog = target as AutoPayDialog
            // For example, a balance of 5.0 against a payAmount of 10.0 opens the
            // insufficient-balance dialog and keeps this one open. A balance of 10.0 sets
            // dismissValue to 1 and dismisses it.
            if ((value as Double) < dialog.payAmount) {
                Router.showCommonDialog(
                    dialog.childFragmentManager,
                    R.string.the_balance_is_insufficient.getStringCompat(),
                    R.string.top_up_required_desc.getStringCompat(),
                    callback = androidx.room.e(dialog, 5)
                )
            } else {
                dialog.dismissValue = 1
                dialog.dismiss()
            }
            Unit
        }
        else -> {
            val fragment = target as BaseVmFragment<*>
            val error = value as AppException
            val layout = fragment.baseBinding?.contentLayout
            val retry = androidx.work.impl.q_2(fragment, 2)
            NetErrorViewHelper.updateNetErrorView(layout, false, error, retry)
            Unit
        }
    }
}
