/*
 * Fetches sign-in status, sign-in reward days and watch-reward details from repository.a, and
 * exposes each through switchUserData over a private MutableLiveData that only this class writes.
 * Signing in reloads the sign-in info and claiming coins reloads the watch details, so each
 * success refreshes what it changed.
 */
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
import app.bean.WatchDetailBean
import app.bean.WatchRewardBean
import app.user.data.switchUserData
import ads.config.SignRewardEntity

class WelfareViewModel(
    private val repository: ij,
) : BaseViewModel() {

    private val mutableSignStatus = MutableLiveData<Pair<Int, Boolean>>()
    /**
     * First is the consecutive sign-in day count, second is the canSignIn flag from the sign-in
     * list.
     */
    val signStatus: LiveData<Pair<Int, Boolean>> = mutableSignStatus.switchUserData()

    private val mutableSignDays = MutableLiveData<List<SignRewardEntity>?>()
    val signDays: LiveData<List<SignRewardEntity>?> = mutableSignDays.switchUserData()

    private val mutableWatchDetail = MutableLiveData<WatchDetailBean>()
    val watchDetail: LiveData<WatchDetailBean> = mutableWatchDetail.switchUserData()

    fun getCoins(bean: WatchRewardBean) {
        // The bean's stage is the request argument; on success the toast shows bean.coin and the
        // watch details reload.
        request({ repository.a.receiveCoin(e1_2.a("stage" to bean.stage)) },
            success = {
                showToast(R.string.get_coin_success.formatString(bean.coin))
                getWatchDetail()
            },
            showLoading = true
        )
    }

    fun getSignInfo(showLoading: Boolean) {
        request(
            block = { repository.a.getSignInList() },
            success = {
                mutableSignStatus.value = it.continuousDays to it.canSignIn
                mutableSignDays.value = it.signInReward?.map { signResult ->
                    SignRewardEntity(
                        days = signResult.stage,
                        coins = signResult.coin,
                        viewType = if (signResult.stage == 7) 2 else 1,
                        status = signResult.stage <= it.continuousDays
                    )

                }
            },
            showLoading = showLoading
        )
    }

    fun getWatchDetail() {
        request({ repository.a.getWelfareWatchDetail() },
            success = {
                mutableWatchDetail.value = it
            })
    }

    /** The login state changed: both sections load again. */
    @JvmOverloads
    fun refresh(showLoading: Boolean = false) {
        getSignInfo(showLoading)
        getWatchDetail()
    }

    fun signIn() {
        request({ repository.a.signIn() },
            success = {

                showToast(R.string.sign_success)
                getSignInfo(false)
            },
            showLoading = true
        )
    }

}
