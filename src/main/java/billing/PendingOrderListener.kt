/*
 * Handles the purchase query made by checkPendingOrders. Any purchase found is resent through
 * queryPurchases, which queries again and notifies the server. An empty list leads either to code
 * 1004, which starts buying the current product, or to the caller's onNoPendingOrders on the main
 * thread. The response code is only logged, so an empty list counts as no pending orders whatever
 * the code.
 */
package billing

import billing.BillingManager.Companion.formatResult
import billing.BillingManager.Companion.runOnMainThread
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose

class PendingOrderListener(
    val manager: BillingManager,
    val shouldQueryProducts: Boolean,
    val onNoPendingOrders: (() -> Unit)?
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult?, list: List<Purchase>) {
        logVerbose("check pending orders, query result: ${result?.formatResult()}")
        if (list.isNotEmpty()) {
            logError("The user has an order that hasn't been completed yet.")
            runOnMainThread {
                // The list is not passed on, so queryPurchases runs a new library query and also
                // increments retryCount.
                manager.queryPurchases()
            }
            return
        }
        if (shouldQueryProducts) {
            // 没有未完成订单, 查询当前商品
            manager.handleResultCode(1004)
        } else {
            runOnMainThread {
                onNoPendingOrders?.invoke()
            }
        }
    }
}
