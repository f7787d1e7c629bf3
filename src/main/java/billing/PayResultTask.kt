/*
 * Turns a BillingManager result code into updates on the recharge page; handleResultCode posts it
 * to run on the main thread. It reloads the page data for every code before branching. Success
 * hides the retry control, shows a dialog that closes the page, posts a RechargeResult, and for
 * VIP purchases schedules a VIP-info refresh worker. Code 1004 starts a product-details query, and
 * ProductDetailsListener continues that query into the purchase flow.
 */
package billing

import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.QueryProductDetailsParams
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.nullToEmpty
import com.md.playlet.core.data.worker.FetchUserVipInfoWorker
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.wallet.R
import ads.config.RechargeResult
import java.util.concurrent.TimeUnit

class PayResultTask(
    val manager: BillingManager,
    val resultCode: Int
) : () -> Unit {
    override fun invoke() {
        // If the page holder is gone by the time this runs, the result is dropped, success
        // included.
        val activity = manager.activityHolder?.activity ?: return
        activity.onLoadData()
        when (resultCode) {
            // 谷歌支付不可用
            1000 -> {
                logDebug("不支持谷歌原生支付")
            }
            // 支付成功
            1001 -> {
                activity.setRetryVisible(false)
                activity.dialog?.dismiss()
                if (activity.viewModel.payVip) {
                    // If the worker asks to retry, WorkManager waits with exponential backoff from
                    // a 10-second base, e.g. 10 s, then 20 s, then 40 s.
                    val worker = OneTimeWorkRequest.Builder(FetchUserVipInfoWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                        .build()
                    WorkManager.getInstance(AppGlobals.getApp()).enqueue(worker)
                }
                val pair = if (activity.viewModel.payVip) {
                    Pair(
                        R.string.subscribe_success,
                        R.string.subscribe_success_content
                    )
                } else {
                    Pair(
                        R.string.recharge_success,
                        R.string.recharge_success_content
                    )
                }
                Router.showCommonDialog(
                    activity.supportFragmentManager,
                    pair.first.getStringCompat(),
                    pair.second.getStringCompat(),
                    3
                ) {
                    activity.finish()
                }
                // The second argument is 2 for a VIP purchase and 1 otherwise. postValue delivers
                // the result to observers on the main thread.
                val result = if (activity.viewModel.payVip) {
                    RechargeResult(true, 2)
                } else {
                    RechargeResult(true, 1)
                }
                activity.eventViewModel.rechargeResult.postValue(result)
            }
            // 用户取消
            1002 -> {
                showToast(R.string.pay_cancel)
            }
            // 支付失败
            1003 -> {
                showToast(R.string.pay_failed)
            }
            // 无未完成订单, 查询商品并发起支付
            1004 -> {
                activity.setRetryVisible(false)
                // The trade result is copied into paymentHelper before the null check. The
                // commodityId and account fields that ProductDetailsListener reads later therefore
                // come from this trade.
                activity.paymentHelper.payParams = activity.viewModel.tradeResult.value
                val payParams = activity.paymentHelper
                if (payParams.payParams == null) {
                    logDebug("pay params is invalid")
                    return
                }
                try {
                    val productList = listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(payParams.payParams?.commodityId.nullToEmpty())
                            .setProductType("inapp")
                            .build()
                    )
                    val productDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                    payParams.billingClient.queryProductDetailsAsync(
                        productDetailsParams.build(),
                        ProductDetailsListener(payParams, activity)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // else do nothing
            }
        }
    }
}
