/*
 * Loads the user's purchased items page by page and publishes them. The repository's
 * purchaseCursor tracks paging, each page goes to purchasedList, and a ViewOptions for the refresh
 * UI goes to refreshLiveData. getMyPurchaseData is an extension declared in the companion, so it
 * is called on a view model instance and can reach its private repository. getTakenDownVideoInfo
 * fetches pay info for videoId into takenDownInfo.
 */
package com.md.playlet.feature.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import app.purchase.PurchasedBean
import app.purchase.PurchasedDetailBean
import app.ui.config.ViewOptions
import livedata.switchUserData
import ads.config.DataResult
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class MyPurchasedViewModel(private val repository: WalletRepository) :
    BaseRefreshViewModel() {

    val purchasedList = MutableLiveData<DataResult<PurchasedBean>>()

    val purchasedListData = purchasedList.switchUserData()

    val takenDownInfo = MutableLiveData<PurchasedDetailBean>()
    val takenDownInfoData = takenDownInfo.switchUserData()

    /**
     * The default is 0. getTakenDownVideoInfo reads this value, so assign it before calling that
     * method.
     */
    var videoId = 0L

    companion object {
        fun MyPurchasedViewModel.getMyPurchaseData(isRefresh: Boolean = true, showLoading: Boolean = false) {
            // Loading more stops when there is no further page
            if (!isRefresh && repository.purchaseCursor == null) {
                finishRefresh()
                return
            }

            // Failures go to MyPurchasedErrorHandler with the same isRefresh flag, and showLoading
            // is passed through to request.
            request({
                this@getMyPurchaseData.repository.getMyPurchaseData(isRefresh)
            }, {
                // canRetry copies isRefresh, so only refresh results are marked retryable. items
                // is null when the response itself is null.
                DataResult(success = true, canRetry = isRefresh, items = it?.items).also {
                    purchasedList.value = it
                    this@getMyPurchaseData.refreshLiveData.value = ViewOptions(isRefresh, true, it.hasItems())
                }
            }, MyPurchasedErrorHandler(this@getMyPurchaseData, isRefresh), showLoading)
        }
    }

    fun getTakenDownVideoInfo() {
        request({
            repository.service.getPayInfo(videoId)
        }, {
            takenDownInfo.value = it
        })
    }
}
