/*
 * On a message click, marks the message read, rebinds only its row and opens the message detail
 * page with its type and id. On a purchase query response, logs the formatted result and then
 * takes one of three paths. A non-empty purchase list goes to notifyServer, and an empty list with
 * a retry action posts that action to the main thread through the runOnMainThread helper. An empty
 * list without a retry action calls retryNotify(null).
 */
package com.md.playlet.feature.account.activity

import android.view.View
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.adapter.MessageAdapter
import app.model.MessageBean
import app.ui.feature.IdTypeIntentInit

/**
 * Serves two roles depending on the constructor values: a message list item click
 * (adapter, activity) and a purchase query callback (billing manager, optional retry action).
 */
class MessageItemClickHandler(val first: Any, val second: Any) : BaseQuickAdapter.OnItemClickListener<MessageBean>, PurchasesResponseListener {

    override fun onClick(adapter: BaseQuickAdapter<MessageBean, *>, view: View, i: Int) {
        val a1 = this.first
        var state = second
        val adapter = a1 as MessageAdapter
        var activity = state as MessageListActivity

        val activity2 = activity
        // getItem may return null for the position, and in that case the click is ignored.
        val mb = adapter.getItem(i) as MessageBean?
        if (mb != null) {
            mb.markRead()
            adapter.notifyItemChanged(i, "")
            Router.openPage(activity2.activity, "playlet.intent.action.message.detail", IdTypeIntentInit(mb.type, mb.messageId))
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult?, list: List<Purchase>) {
        val a1 = this.first

        val manager = a1 as BillingManager
        val b1_ = this.second as (() -> Unit)?
        var s = if (result == null) null else with(BillingManager) { result.formatResult() }
        logVerbose("prepare params, query result: $s")
        if (list.isNotEmpty()) {
            manager.notifyServer(list)
        } else if (b1_ != null) {
            logVerbose("No pending orders to retry")
            val func = androidx.credentials.h0_2(b1_, 1)
            BillingManager.runOnMainThread(func)
        } else {
            manager.retryNotify(null)
        }
    }
}
