/*
 * Drives a purchase prompt for paid episodes using the wallet balance. A caller must set payInfo
 * first. getPayUIInfo fetches the balance, picks the fee by purchase type, records affordability
 * and posts a title/content pair to payPrompt. payChapters then submits the purchase for the same
 * payInfo and, on success, shows a toast and posts a PayResult to payResult.
 */
package com.md.playlet.feature.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.asLiveData
import ads.config.PayResult
import app.purchase.PayChapterResultBean
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import com.md.playlet.feature.wallet.R

class PayViewModel(val repository: WalletRepository) : BaseRefreshViewModel() {

    var payInfo: PayInfo? = null
    /** 用户余额是否能够支付 */
    var affordable: Boolean = false
    /** 充值或购买内容 */
    val payPromptData = MutableLiveData<Pair<String, String>>()
    val payPrompt: LiveData<Pair<String, String>> = payPromptData.asLiveData()

    val payResultData = MutableLiveData<PayResult>()
    val payResult: LiveData<PayResult> = payResultData.asLiveData()



    /**
     * 加载充值/支付信息
     */
    fun getPayUIInfo() {
        // On success, a null balance counts as 0.0. If payInfo is null, the block is skipped and
        // no prompt is posted.
        request({ repository.service.getWalletBalance() }, success = {
            payInfo?.run {
                val sNName = seriesName
                val type = type
                val mUserBalance = it?.totalBalance ?: 0.0
                // 1：单集，2：整部，3：批量
                val mTotalFee = when (type) {
                    1 -> price
                    2 -> totalPrice
                    3 -> price
                    else -> 0
                }
                // For example, a fee of 30 against a balance of 20 is unaffordable, so the title
                // becomes the insufficient-balance string and the content the recharge hint.
                affordable = mTotalFee <= mUserBalance
                val title = (if (affordable) R.string.purchase else com.md.playlet.core.ui.R.string.the_balance_is_insufficient).getStringCompat()
                val content = when (type) {
                    1 -> "《$sNName》$chapterName"
                    2 -> R.string.whole_video_desc.formatString(sNName.toString())
                    else -> ""
                }.let {
                    if (affordable) {
                        // An affordable batch purchase shows batchPayDesc and discards the text
                        // built above.
                        if (type == 3) batchPayDesc.toString()
                        else R.string.purchase_chapter_desc.formatString(mTotalFee, it)
                    } else R.string.recharge_before_purchase.getStringCompat()
                }
                payPromptData.value = Pair(title, content)
            }
        })
    }


    /**
     * 请求接口执行支付操作
     */
    fun payChapters() {
        // With no payInfo, no request is sent and nothing is posted.
        val pi = payInfo ?: return
        // On success, newTotalPrice gets totalPrice minus price, floored at 0; totals of 100 and
        // 30 give 70.
        request({
            repository.payChapters(pi.type, pi.seriesId, pi.chapterId, pi.chapterIds)
        }, success = { resultBean ->
            val saveAmount = (pi.totalPrice - pi.price).coerceAtLeast(0)
            val payResult = PayResult(
                seriesId = pi.seriesId,
                chapterId = pi.chapterId,
                type = pi.type,
                newTotalPrice = saveAmount,
                payPosition = pi.payPosition,
                list = resultBean as List<PayChapterResultBean>?
            )
            showToast(com.md.playlet.core.ui.R.string.purchase_success)
            payResultData.value = payResult
        }, showLoading = true)
    }

}
