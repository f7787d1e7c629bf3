/*
 * Holds wallet screen state. loadBalance fetches the balance while a loading indicator is shown.
 * loadData fetches a page of records and publishes a result plus refresh options, or on failure
 * hands off to WalletErrorHandler.
 */
package com.md.playlet.feature.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.config.ViewOptions
import livedata.switchUserData
import ads.config.DataResult
import ads.config.LabelEntity
import ads.config.WalletRecordEntity
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class WalletViewModel(private val repository: WalletRepository) : BaseRefreshViewModel() {
    /**
     * Page number sent with each record request; nothing in this class changes it.
     */
    var pageIndex = 0

    private val mutableBalance = MutableLiveData<Double>()
    val balance = mutableBalance.switchUserData()

    val mutableRecords = MutableLiveData<DataResult<WalletRecordEntity>>()
    val records = mutableRecords.switchUserData()

    val mutableGoods = MutableLiveData<Array<LabelEntity>>()

    fun loadBalance() {
        request(
            { repository.service.getWalletBalance() },
            {
                // A null response leaves the balance null.
                mutableBalance.value = it?.totalBalance
            },
            showLoading = true)
    }

    fun loadData(refresh: Boolean) {
        request({ repository.getWalletRecord(refresh, pageIndex) }, {
            val data = DataResult(success = true, canRetry = refresh, items = it)
            mutableRecords.value = data
            // The third argument is whether the returned page has any items.
            refreshLiveData.value = ViewOptions(refresh, true, data.hasItems())
        }, WalletErrorHandler(this, refresh))
    }
}
