/*
 * Runs Google Play in-app billing for the recharge page: the client connects when the manager is
 * built, then checks for unfinished purchases. Each purchase found is sent to the backend through
 * PayApi.notifyGooglePay. A bad status or a network error queries and sends again until retryCount
 * reaches 3. Every outcome becomes an integer result code handed to PayResultTask. payParams
 * supplies the business name for the notify call, activityHolder supplies the page that results
 * are shown on, and pageActive decides whether purchase-flow results are handled at all. Billing
 * callbacks may arrive off the main thread, so UI work goes through runOnMainThread.
 */
package billing

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.network.api.PayApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.wallet.R
import com.md.playlet.feature.wallet.activity.RechargeActivity
import app.network.ApiCallback
import app.purchase.GooglePayReq
import app.purchase.NotifyGooglePayBean
import app.purchase.NotifyServerReq
import app.storage.MmkvStore
import com.md.playlet.feature.wallet.util.PaymentLifecycleObserver

class BillingManager(
    /**
     * 充值相关服务
     */
    val service: PayApi

) : PurchasesUpdatedListener, BillingClientStateListener {

    /** 支付请求参数 */
    var payParams: GooglePayReq? = null
    /**
     * When this is null, every PayResultTask returns at once and the retry-button toggling in
     * notifyServer does nothing.
     */
    var activityHolder: ActivityHolder? = null
    /**
     * Counts queryPurchases calls since the last reset. Starting from 0, a purchase that always
     * fails to notify is sent three times (count 1, 2, 3) before retryNotify reports 1003 and
     * resets the count.
     */
    var retryCount = 0
    /**
     * While false, onPurchasesUpdated discards results. A purchase completed then is not reported
     * here, though a later checkPendingOrders query can still find it.
     */
    var pageActive = true

    /**
     * [BillingClient] instance
     */
    val billingClient: BillingClient = BillingClient.newBuilder(AppGlobals.getApp())
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * Both branches end in checkPendingOrders(false) with no callback, so startup only resends
     * leftover purchases and never starts a new purchase.
     */
    init {
        if (billingClient.isReady) {
            logInfo("BillingClient is ready, start query purchase.")
            checkPendingOrders(false)
        } else {
            logVerbose("BillingClient is not ready, start connection.")
            billingClient.startConnection(this)
        }
    }


    /**
     * No reconnect is attempted here; the builder's enableAutoServiceReconnection leaves
     * reconnection to the library.
     */
    override fun onBillingServiceDisconnected() {
        logDebug("onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        logInfo("onBillingSetupFinished, ${result.formatResult()}")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            checkPendingOrders(false)
        } else {
            // Any setup failure becomes 1000, which PayResultTask only logs after reloading the
            // page data.
            handleResultCode(1000)
        }
    }

    /**
     * Receives the outcome of a launched purchase flow. For ITEM_ALREADY_OWNED the list may be
     * null, in which case queryPurchases asks the library for owned purchases and resends them.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        logInfo("onPurchasesUpdated, ${result.formatResult()}, can callback: $pageActive")
        if (!pageActive) {
            logDebug("Current page is stop, can not call back")
            return
        }
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (list == null) {
                    logDebug("onPurchasesUpdated: null purchase list")
                    handleResultCode(1003)
                    return
                }
                queryPurchases(list)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logVerbose("onPurchasesUpdated: User canceled the purchase")
                handleResultCode(1002)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logInfo("onPurchasesUpdated: The user already owns this item")
                queryPurchases(list)
            }
            else -> {
                handleResultCode(1003)
            }
        }
    }

    /**
     * A non-empty list skips the library query and is notified directly. Otherwise INAPP purchases
     * are queried: an empty result runs onQueryPurchasesEmpty on the main thread, and a non-OK
     * result reports no code.
     */
    fun queryPurchases(
        list: List<Purchase>? = null,
        onQueryPurchasesEmpty: (() -> Unit)? = null
    ) {
        // Incremented on every call, including the first, so the count equals the number of notify
        // attempts.
        retryCount++
        if (!list.isNullOrEmpty()) {
            notifyServer(list)
            return
        }

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchases ->
            logVerbose("queryPurchases, ${billingResult.formatResult()}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNullOrEmpty()) {
                    if (onQueryPurchasesEmpty != null) {
                        // 没有未完成订单
                        runOnMainThread(onQueryPurchasesEmpty)
                    }
                } else {
                    // there is purchase items
                    runOnMainThread {
                        notifyServer(purchases)
                    }
                }
            }
        }
    }

    /**
     * 通知后台订单支付成功
     */
    fun notifyServer(purchases: List<Purchase>?) {
        // An empty list goes to retryNotify(null), which queries the library afresh instead of
        // sending nothing.
        if (purchases.isNullOrEmpty()) {
            retryNotify(null)
            return
        }
        runOnMainThread {
            // The retry control is shown while the request runs; PayResultTask hides it for 1001
            // and 1004.
            activityHolder?.activity?.setRetryVisible(true)
        }
        logVerbose("start notify server.")
        // One request carries all purchases, each as its first product ID (null if it has none),
        // its token and its package name.
        val body = NotifyServerReq(null).apply {
            purchases.forEach { purchase ->
                tokens.add(
                    NotifyServerReq.ItemReq(
                        purchase.products.firstOrNull(),
                        purchase.purchaseToken,
                        purchase.packageName
                    )
                )
            }
        }
        var bizName: String? = payParams?.bizName
        // After a process restart payParams is null, so a leftover purchase found at startup uses
        // the name that LaunchBillingFlowTask cached, or "coin" if none was cached.
        if (bizName.isNullOrEmpty()) {
            // 支付参数中没有业务名时从缓存读取
            bizName = MmkvStore.kv.decodeString("key_google_notify_path_seg", "coin") ?: "coin"
            logVerbose("Get biz name from cache: $bizName")
        }
        service.notifyGooglePay(
            bizName = bizName.orEmpty(),
            req = body
        ).enqueue(object : ApiCallback<NotifyGooglePayBean>() {
            override fun onSuccess(bean: NotifyGooglePayBean?) {
                // Only status 1 counts as success. Both cache keys are cleared so that a later
                // pending check does not reuse this purchase's business name.
                if (bean?.status == 1) {
                    MmkvStore.remove("key_google_notify_path_seg")
                    MmkvStore.remove("key_pay_vip_goods")
                    logInfo("Notify google pay success, remove key")
                    handleResultCode(1001)
                    retryCount = 0
                } else {
                    retryNotify(purchases)
                }
            }

            override fun onError() {
                retryNotify(purchases)
            }
        })
    }

    /**
     * A non-null list is resent without querying again, while null triggers a fresh query. After
     * the limit the count is reset so the next purchase starts from zero.
     */
    fun retryNotify(purchases: List<Purchase>?) {
        if (retryCount < 3) {
            queryPurchases(purchases)
        } else {
            runOnMainThread {
                handleResultCode(1003)
            }
            retryCount = 0
        }
    }

    /**
     * 处理支付结果
     * @param resultCode Int
     */
    fun handleResultCode(resultCode: Int) {
        // The task reads activityHolder when it runs, not when it is posted.
        runOnMainThread(PayResultTask(this, resultCode))
    }

    /**
     * 检查是否有未完成的订单支付
     */
    fun checkPendingOrders(
        /** 没有订单时是否查询当前商品信息 */
        shouldQueryProducts: Boolean,
        onNoPendingOrders: (() -> Unit)? = null
    ) {
        // With no ready client, only a toast appears: neither the product query (1004) nor
        // onNoPendingOrders runs.
        if (!billingClient.isReady) {
            logDebug("BillingClient is not ready, state: ${billingClient.connectionState}")
            showToast(R.string.google_pay_unavailable)
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build(),
            PendingOrderListener(this, shouldQueryProducts, onNoPendingOrders)
        )
    }

    /**
     * Follows the page's lifecycle: purchase updates reach it only while it is started, and the
     * client is closed with it.
     */
    fun registerLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(PaymentLifecycleObserver(this))
    }

    /**
     * The recharge page this manager reports to.
     */
    abstract class ActivityHolder(val activity: RechargeActivity) {
        abstract fun onPendingPurchase()
    }

    companion object {

        /**
         * On the main looper the action runs synchronously inside the caller. Otherwise it is
         * posted to AppGlobals.mainHandler and runs later.
         */
        fun runOnMainThread(action: () -> Unit) {
            logVerbose("currentThread: ${Thread.currentThread().name}")
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action()
            } else {
                AppGlobals.mainHandler.post {
                    action()
                }
            }
        }

        fun BillingResult.formatResult(): String {
            return "BillingResult, responseCode: $responseCode, debugMessage: $debugMessage"
        }
    }
}
