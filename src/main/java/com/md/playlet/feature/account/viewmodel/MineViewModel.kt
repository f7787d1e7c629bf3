/*
 * Loads the user's profile, wallet balance, VIP info and VIP coin claim status through two
 * repositories and exposes each to the UI as LiveData. Each method runs one request whose success
 * lambda sets a private MutableLiveData, and each public property wraps its source with
 * switchUserData.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.UserInfoBean
import app.purchase.GainGiftCoinBean
import app.purchase.UserVipInfoBean
import livedata.switchUserData
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.bean.wallet.UserBalanceBean
import com.md.playlet.core.model.entity.MineTab
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class MineViewModel(
    private val repository: UserRepository,
    private val walletRepository: WalletRepository

) : BaseViewModel() {
    private val _userInfo = MutableLiveData<UserInfoBean>()
    val userInfoLive: LiveData<UserInfoBean> = _userInfo.switchUserData()

    private val _balance = MutableLiveData<String>()
    val balanceLive: LiveData<String> = _balance.switchUserData()

    private val _vipInfo = MutableLiveData<UserVipInfoBean>()
    val vipInfoLive: LiveData<UserVipInfoBean> = _vipInfo.switchUserData()

    private val _vipCoin = MutableLiveData<Int>()
    val vipCoinLive: LiveData<Int> = _vipCoin.switchUserData()

    /**
     * tabs and badgeCount are public and mutable, so code outside this class fills them; no method
     * here writes them.
     */
    val tabs = MutableLiveData<List<MineTab>>()
    val tabsLive: LiveData<List<MineTab>> = tabs.switchUserData()

    val badgeCount = MutableLiveData<Int?>()
    val badgeCountLive: LiveData<Int?> = badgeCount.switchUserData()

    /**
     * 加载余额数据
     */
    fun getBalanceData() {
        request(
            { walletRepository.service.getWalletBalance() },
            { data: UserBalanceBean ->
                // 余额计算
                val coinBalance = data.coinBalance
                val giftCoinBalance = data.giftCoinBalance
                val totalBalance = coinBalance + giftCoinBalance

                // 格式化为两位小数
                val formattedBalance = BigDecimal(totalBalance)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toString()
                    .removeSuffix(".00") // 移除整数的小数部分

                // The sum is rounded to two places with HALF_UP and then an exact ".00" tail is
                // dropped: a total of 12 becomes "12.00" then "12", while 12.5 would stay "12.50".
                _balance.value = formattedBalance
            })
    }

    /* 获取用户个人信息 */
    fun getUserData() {
        request(
            { repository.service.getUserDetail() },
            {
                // The repository copy is updated before _userInfo is set, so it already holds the
                // new user when userInfoLive observers run.
                repository.updateCurrentUser(it)
                _userInfo.value = it
            }
        )
    }
/* 获取用户VIP详细信息 */
    fun getUserVipData() {
        request(
            { walletRepository.service.getVipInfo() },
            { data ->
                walletRepository.saveUserVipInfo(data)
                _vipInfo.value = data
            })
    }
    /**
     * 加载VIP金币
     */
    fun getVipCoin() {
        request(
            { walletRepository.service.gainVipGiftCoin() },
            { data: GainGiftCoinBean ->
                // 更新VipInfo对象
                val currentVipInfo = _vipInfo.value
                // If getUserVipData has not delivered yet, _vipInfo is null and only _vipCoin
                // changes.
                if (currentVipInfo != null) {
                    // This changes the held object in place without reassigning _vipInfo, so
                    // vipInfoLive observers are not notified; only vipCoinLive emits.
                    currentVipInfo.gainStatus = data.gainStatus
                }

                _vipCoin.value = data.gainStatus
            }, showLoading = true)
    }
}
