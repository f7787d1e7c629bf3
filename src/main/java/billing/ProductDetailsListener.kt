/*
 * Continues the 1004 path: once PayResultTask has asked for product details, this callback checks
 * the answer. It then launches the purchase flow, on the main thread, for the product whose ID
 * matches the manager's payParams.commodityId.
 */
package billing

import android.app.Activity
import billing.BillingManager.Companion.formatResult
import billing.BillingManager.Companion.runOnMainThread
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.nullToEmpty
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.wallet.R

/**
 * 查询商品详情回调
 */
class ProductDetailsListener(
    val manager: BillingManager,
    val activity: Activity
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        detailsResult: QueryProductDetailsResult
    ) {
        logVerbose("queryDetailsResponse, ${billingResult.formatResult()}")
        // A failed query reports 1003, which shows the payment-failed toast.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            manager.handleResultCode(1003)
            return
        }

        val productDetailsList = detailsResult.productDetailsList
        // An empty list only logs the products that could not be fetched and shows a toast. No
        // result code is sent, so the page data is not reloaded.
        if (productDetailsList.isEmpty()) {
            logDebug("Playlet-Billing, Found null product details. Check to see if the Products you requested are correctly published in the Google Play Console.")
            detailsResult.unfetchedProductList.forEach { unfetchedProduct ->
                logDebug("unfetchedProduct: $unfetchedProduct")
            }
            showToast(R.string.goods_not_exist)
            return
        }

        for (details in productDetailsList) {
            val productId = details.productId
            // Only details whose ID equals payParams.commodityId launch a flow. If none match,
            // nothing is shown to the user.
            if (productId == manager.payParams?.commodityId) {
                // The account and profile identifiers from payParams are attached to the purchase,
                // so they come back with it when Play reports the purchase.
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .build()
                        )
                    )
                    .setObfuscatedAccountId(manager.payParams?.obfuscatedAccountId.nullToEmpty())
                    .setObfuscatedProfileId(manager.payParams?.obfuscatedProfileId.nullToEmpty())
                    .build()
                // The billing library requires launchBillingFlow to be called on the UI thread, so
                // LaunchBillingFlowTask is routed through runOnMainThread.
                runOnMainThread(LaunchBillingFlowTask(manager, activity, flowParams))
            }
        }
    }
}
