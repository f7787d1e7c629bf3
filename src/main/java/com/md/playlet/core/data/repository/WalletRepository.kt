/*
 * Pages the user's purchases and wallet records, saves VIP info, and buys chapters through the pay
 * API. Each paging method keeps its cursor in the instance. A refresh clears the cursor, each call
 * passes it with a page size of 20, and the cursor in the response replaces it. Records from the
 * recharge history and the pay history are both mapped into WalletRecordEntity, so one list type
 * serves either.
 */
package com.md.playlet.core.data.repository

import ads.config.WalletRecordEntity
import app.database.UserDao
import app.network.api.PayApi
import app.network.api.VideoApi
import app.purchase.BatchPayRequest
import app.purchase.PayChapterResultBean
import app.purchase.PurchasedBean
import app.purchase.UserVipInfoBean
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.network.ApiResponse
import com.md.playlet.core.network.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRepository(
    val userDao: UserDao,
    val service: PayApi,
    val theaterService: VideoApi,
) {

    /**
     * Null requests the first page; a response without data sets it back to null, so the next call
     * asks for the first page again.
     */
    var purchaseCursor: Long? = null
    /**
     * Shared by both record types, so a call whose type differs from the previous call's should
     * pass refresh = true, or it sends the other history's cursor.
     */
    private var recordCursor: String? = null

    suspend fun getMyPurchaseData(refresh: Boolean): ApiResponse<PagingBean<PurchasedBean>> {
        if (refresh) purchaseCursor = null
        return service.getPayInfoList(purchaseCursor, 20).also {
            purchaseCursor = it.responseData?.nextIndex
        }
    }

    suspend fun getWalletRecord(
        refresh: Boolean,
        type: Int
    ): ApiResponse<ArrayList<WalletRecordEntity>> {
        if (refresh) recordCursor = null
        val recordList = arrayListOf<WalletRecordEntity>()
        // Type 0 reads the recharge history, where the goods name fills amount; any other type
        // reads the pay history.
        if (type == 0) {
            service.getRechargeHistory(recordCursor.orEmpty(), 20).also {
                // Throws if the response has no data; a null list gives an empty page.
                recordCursor = it.responseData!!.cursor
                it.responseData!!.list?.forEach { record ->
                    recordList.add(
                        WalletRecordEntity(
                            time = record.rechargeTime,
                            id = record.rechargeId,
                            amount = record.goodsName,
                            brief = record.brief
                        )
                    )
                }
            }
        } else {
            service.getPayHistory(recordCursor.orEmpty(), 20).also {
                recordCursor = it.responseData!!.cursor
                it.responseData!!.list?.forEach { record ->
                    recordList.add(
                        WalletRecordEntity(
                            time = record.payTime,
                            id = record.payId,
                            amount = record.amount,
                            brief = record.brief
                        )
                    )
                }
            }
        }
        // Always returned as success, whatever the status of the underlying response.
        return ApiResponse.success(recordList)
    }

    /**
     * Runs SaveUserVipInfoAction with this repository on the IO dispatcher and suspends until it
     * finishes.
     */
    suspend fun saveUserVipInfo(vipInfo: UserVipInfoBean) =
        withContext(Dispatchers.IO) {
            SaveUserVipInfoAction(vipInfo, this@WalletRepository)()
        }

    /**
     * Type 1 buys one chapter, 2 the whole series, and 3 the chapters in chapterIds; any other
     * value throws IllegalArgumentException. Only type 1 turns a failed response into an
     * AppException; types 2 and 3 return the API response as is, for the caller to check.
     */
    suspend fun payChapters(
        type: Int,
        seriesId: Long,
        chapterId: Long?,
        chapterIds: List<Long>?,
    ): ApiResponse<*> {
        return when (type) {
            1 -> {
                // chapterId goes through unboxLongOrZero, and the same value is used for the
                // purchase and put in the result.
                val id = chapterId.unboxLongOrZero()
                service.purchaseChapter(id).let {
                    if (!it.isSuccess()) throw AppException(it.responseCode, it.responseMsg)
                    // On success the single result is wrapped in a one-item list; a null data
                    // field throws.
                    listOf(PayChapterResultBean(id, it.responseData!!))
                }.let {
                    ApiResponse.success(it)
                }
            }
            2 -> {
                service.purchaseSeries(seriesId)
            }
            3 -> {
                service.purchaseChapterBatch(
                    BatchPayRequest(
                        seriesId = seriesId,
                        chapterIds = chapterIds.orEmpty()
                    )
                )
            }
            else -> throw IllegalArgumentException("Illegal value type $type")
        }
    }

}
