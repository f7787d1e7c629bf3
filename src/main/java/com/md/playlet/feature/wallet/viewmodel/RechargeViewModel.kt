/*
 * Loads recharge channels and ad recommend config from the wallet repository, exposes them as
 * LiveData, and starts VIP or coin purchases. getRechargeInfo should run first, because it fills
 * the recharge info and the default channel of each kind that getOwnTradeInfo reads. Without
 * those, the bizName falls back to a fixed name and the trade body is null. A purchase response is
 * accepted only when its introducer text verifies against its RSA signature with the configured
 * public key. Only then is a GooglePayReq posted to tradeResult, carrying extra fields read from
 * the Base64 developer payload.
 */
package com.md.playlet.feature.wallet.viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.measurement.internal.e1_2
import com.google.gson.Gson
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.toJson2
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.bean.theater.RecommendConfigBean
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import app.support.AesCrypto
import livedata.switchUserData
import app.purchase.GoodsBean
import app.purchase.GooglePayReq
import app.purchase.IntroducerBean
import app.purchase.OwnTradeReq
import app.purchase.RechargeChannelBean
import app.purchase.RechargeInfoBean
import java.io.StringReader
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class RechargeViewModel(private val repository: WalletRepository) : BaseRefreshViewModel() {

    /**
     * 充值信息
     */
    private val rechargeInfoData = MutableLiveData<RechargeInfoBean>()
    val rechargeInfo = rechargeInfoData.switchUserData()

    /**
     * VIP 充值条目
     */
    private val vipItemData = MutableLiveData<RechargeChannelBean>()
    val vipItem = vipItemData.switchUserData()

    /**
     * 金币充值条目
     */
    private val coinItemData = MutableLiveData<RechargeChannelBean>()
    val coinItem = coinItemData.switchUserData()

    private val tradeResultData = MutableLiveData<GooglePayReq>()
    val tradeResult = tradeResultData.switchUserData()

    private val recommendConfigData = MutableLiveData<RecommendConfigBean>()
    val recommendConfig = recommendConfigData.switchUserData()

    /**
     * Overwritten on every purchase call that passes the click guard, so it records the kind of
     * the latest attempt, not a completed payment.
     */
    var payVip: Boolean = false
    private var lastClickTime = 0L

    fun getAdConfig() {
        // Only a non-null recommendConfig replaces the current value, so a response without one
        // keeps the previous config.
        request(block = {
            repository.theaterService.getAdOperationConfig(2)
        }, success = { config ->
            config?.recommendConfig?.let {
                recommendConfigData.value = it
            }
        })
    }

    /**
     * 发起商品购买（VIP 或金币）
     */
    fun getOwnTradeInfo(goodsBean: GoodsBean, payVip: Boolean) {
        // Calls within 3000 ms of the last accepted one are dropped: clicks at 0 and 2500 ms start
        // one trade, and a click at 3000 ms starts another. Because lastClickTime starts at 0, the
        // first call always passes.
        if (System.currentTimeMillis() - lastClickTime < 3000) return
        lastClickTime = System.currentTimeMillis()

        this.payVip = payVip
        val selectedBizName =
            if (payVip) rechargeInfo.value?.vipRechargeChannel?.bizName else rechargeInfo.value?.coinRechargeChannel?.bizName
        // Falls back to "vip" or "coin" when recharge info has not loaded or carries no bizName.
        val businessType = selectedBizName ?: if (payVip) "vip" else "coin"
        request(block = {
            val channelItem = if (payVip) vipItemData.value else coinItemData.value
            val params = if (channelItem != null) {
                // sdk is false only when bit 0 of supportProxyType is set and the channel is named
                // googlepay. For example, a value of 3 on googlepay gives proxyType 1, while a
                // value of 2 gives proxyType 0.
                val sdk = ((channelItem.supportProxyType and 1) != 1
                        || channelItem.name != "googlepay")
                // userId becomes "-1" when no user is logged in.
                OwnTradeReq(
                    proxyType = if (sdk) 0 else 1,
                    bizName = businessType,
                    userId = (UserManager.currentUser?.userId ?: -1L).toString(),
                    channel = channelItem.name,
                    pid = goodsBean.goodsId,
                    pname = goodsBean.goodsName,
                    price = OwnTradeReq.Price(goodsBean.amount, goodsBean.amountUnit),
                    defaultsMask = 0
                )
            } else null
            val body =
                if (params != null) {
                    val jsonParams = params.toJson2()
                    logVerbose("ownTradeReq: $jsonParams")
                    // 使用解密后的公钥对请求参数加密
                    com.google.android.gms.internal.consent_sdk.f_2.d(
                        jsonParams,
                        AesCrypto.decrypt(GlobalConfigManager.accountConfig?.pk)
                    )
                } else null
            repository.service.createOwnTrade(
                e1_2.a("body" to body)
            )
        }, success = {
            val payParam = it.introducer?.runCatching {
                // A parse failure is logged and leaves payParam null instead of failing the
                // request.
                val reader = StringReader(this)
                Gson().fromJson(reader, IntroducerBean::class.java)
            }.let { result ->
                result?.exceptionOrNull()?.message?.apply {
                    logDebug(this)
                }
                result?.getOrNull()
            }
            val signature = it.sign
            val pk = AesCrypto.decrypt(GlobalConfigManager.accountConfig?.pk)
            // 校验服务端返回数据的签名
            val result = if (signature != null) {
                try {
                    // The key text is Base64-decoded into an X.509 RSA key. The SHA1withRSA check
                    // runs over the raw UTF-8 introducer text, not the parsed bean. Any exception,
                    // such as a missing or malformed key, yields false.
                    val keyFactory = KeyFactory.getInstance("RSA")
                    val decodeString = Base64.decode(pk, Base64.NO_WRAP)
                    val publicKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(decodeString))
                    val signatureObj = Signature.getInstance("SHA1WithRSA")
                    signatureObj.initVerify(publicKey)
                    signatureObj.update(it.introducer?.toByteArray(Charset.forName("UTF-8")))
                    signatureObj.verify(Base64.decode(signature, Base64.NO_WRAP))
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else false
            if (result) {
                // Built only after the signature verifies; a missing or failed signature posts
                // nothing, and the UI sees no result.
                val tradeResult = GooglePayReq(
                    commodityId = goodsBean.goodsId,
                    bizName = businessType,
                    payVipGoods = payVip
                )
                // Decoded with DEFAULT flags, unlike the NO_WRAP decoding of the key and
                // signature.
                val payload = Base64.decode(payParam?.developerPayload, Base64.DEFAULT)
                val extraParams = String(payload, Charsets.UTF_8).runCatching {
                    val reader = StringReader(this)
                    Gson().fromJson(reader, HashMap::class.java)
                }.let { parsed ->
                    parsed.exceptionOrNull()?.message?.let { msg ->
                        logDebug(msg)
                    }
                    parsed.getOrNull()
                }
                // The account and profile fields are copied only when the payload parses as a JSON
                // object; otherwise they are left unset.
                extraParams?.let { map ->
                    tradeResult.obfuscatedAccountId = map["obfuscated_accountid"] as String?
                    tradeResult.obfuscatedProfileId = map["obfuscated_profileid"] as String?
                }
                tradeResultData.value = tradeResult
            }
        })
    }

    /**
     * 请求充值信息
     */
    fun getRechargeInfo() {
        // The first channel of each list becomes the default selection; a missing or empty list
        // keeps the earlier selection.
        request(block = {
            repository.service.getRechargeChannel()
        }, success = { bean ->
            bean?.let { rechargeInfoData.value = it }
            bean?.vipRechargeChannel?.channels?.firstOrNull()?.let {
                vipItemData.value = it
            }
            bean?.coinRechargeChannel?.channels?.firstOrNull()?.let {
                coinItemData.value = it
            }
        })
    }
}
