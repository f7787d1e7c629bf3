/*
 * Opens the Play purchase screen with prepared flow params, and only when the launch returns OK
 * caches payParams' bizName and payVipGoods. notifyServer falls back to the cached bizName when
 * payParams has none, and clears both keys after a successful notify.
 */
package billing

import android.app.Activity
import billing.BillingManager.Companion.formatResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import app.storage.MmkvStore

class LaunchBillingFlowTask(
    val manager: BillingManager,
    val activity: Activity,
    val params: BillingFlowParams
) : () -> Unit {
    override fun invoke() {
        // This method shows the Google Play purchase UI
        val launchResult = manager.billingClient.launchBillingFlow(activity, params)
        logVerbose("launchResult: ${launchResult.formatResult()}")
        // A failed launch leaves the cache untouched, so any name stored by an earlier purchase
        // stays.
        if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        MmkvStore.put(manager.payParams?.bizName, "key_google_notify_path_seg")
        MmkvStore.put(manager.payParams?.payVipGoods ?: false, "key_pay_vip_goods")
        logInfo("Playlet-Billing, Save request to cache, biz name: ${manager.payParams?.bizName}, payVip: ${manager.payParams?.payVipGoods}")
    }
}
