package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.internal.ads.ij
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.theater.R

import api.ApiService
import app.bean.WatchDetail
import app.bean.WatchReward
import livedata.switchUserData
import ads.config.SignRewardEntity

internal class WelfareViewModel(
    private val repository: ij,
) : BaseViewModel() {

    /**
     * First is the continuous sign-in day count, second is whether signing in is allowed now.
     */
    private val mutableSignStatus = MutableLiveData<Pair<Int, Boolean>>()
    val signStatus: LiveData<Pair<Int, Boolean>> = mutableSignStatus.switchUserData()

    private val mutableSignDays = MutableLiveData<List<SignRewardEntity>?>()
    val signDays: LiveData<List<SignRewardEntity>?> = mutableSignDays.switchUserData()

    private val mutableWatchDetail = MutableLiveData<WatchDetail>()
    val watchDetail: LiveData<WatchDetail> = mutableWatchDetail.switchUserData()

    /**
     * Claims the coins of one stage. The toast shows the coin count from the bean, not a value
     * returned by the server.
     */
    fun getCoins(bean: WatchReward) {
        request({ (repository.a as ApiService).receiveCoin(e1_2.a("stage" to bean.stage)) },
            onSuccess = {
                showToast(formatString(R.string.get_coin_success, bean.coin))
                getWatchDetail()
            },
            showLoading = true
        )
    }

    fun getSignInfo(showLoading: Boolean) {
        request(
            block = { (repository.a as ApiService).signInList() },
            onSuccess = {
                mutableSignStatus.value = it.continuousDays to it.canSignIn
                mutableSignDays.value = it.signInReward?.map { signResult ->
                    SignRewardEntity(
                        stage = signResult.stage,
                        coin = signResult.coin,
                        status = if (signResult.stage == 7) 2 else 1,
                        received = signResult.stage <= it.continuousDays
                    )
                }
            },
            showLoading = showLoading, isLogin = true
        )
    }

    fun getWatchDetail() {
        request({ (repository.a as ApiService).welfareWatchDetail() },
            onSuccess = {
                mutableWatchDetail.value = it
            })
    }

    fun signIn() {
        request({ (repository.a as ApiService).signIn() },
            onSuccess = {
                showToast(R.string.sign_success)
                getSignInfo(false)
            },
            showLoading = true
        )
    }

}
