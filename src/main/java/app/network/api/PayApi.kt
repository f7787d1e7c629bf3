/*
 * Declares the Retrofit endpoints for buying series content and reading wallet data. They cover
 * purchases by chapter, by batch or by whole series, recharge and pay history, balance, VIP info,
 * own-trade orders and Google Pay notification. Every method sends the Domain-Name header with
 * key_base_url, and every path starts with a slash, so Retrofit resolves it from the host root and
 * drops any path on the base URL. All methods except notifyGooglePay are suspend functions
 * returning ApiResponse directly. Recharge and pay history page by a string next cursor; the
 * purchased list pages by a nullable Long startIndex.
 */
package app.network.api

import app.model.CursorPageBean
import app.purchase.BatchPayRequest
import app.purchase.GainGiftCoinBean
import app.purchase.NotifyGooglePayBean
import app.purchase.NotifyServerReq
import app.purchase.OwnTradeBean
import app.purchase.PayChapterResultBean
import app.purchase.PayHistoryBean
import app.purchase.PurchasedBean
import app.purchase.PurchasedDetailBean
import app.purchase.RechargeHistoryBean
import app.purchase.RechargeInfoBean
import app.purchase.UserVipInfoBean
import com.google.gson.JsonObject
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.model.bean.wallet.UserBalanceBean
import com.md.playlet.core.network.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The suspend methods throw on transport failure, and because they return the body type, a non-2xx
 * HTTP status raises HttpException; a 2xx reply comes back as ApiResponse for the caller to
 * inspect. notifyGooglePay instead returns a Call that does nothing until execute() or enqueue()
 * runs it, and that Call runs only once, so clone it to retry. Null query values are skipped:
 * getPayInfoList(null, 20) requests /api/video/v1/pay/info/list?limit=20. purchaseChapter(42)
 * becomes POST /api/video/v1/pay/chapter/purchase/42.
 */
interface PayApi {

    /**
     * series pay info
     */
    @Headers("Domain-Name: key_base_url")
    @GET("/api/video/v1/pay/info/{seriesId}")
    suspend fun getPayInfo(@Path("seriesId") id: Long): ApiResponse<PurchasedDetailBean>

    /**
     * 购买单个剧集
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/pay/chapter/purchase/{chapterId}")
    suspend fun purchaseChapter(
        @Path("chapterId") id: Long
    ): ApiResponse<String>

    /**
     * 批量购买
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/pay/chapter/batch/purchase")
    suspend fun purchaseChapterBatch(
        @Body req: BatchPayRequest
    ): ApiResponse<List<PayChapterResultBean>>

    /**
     * 购买整部
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/pay/series/purchase/{seriesId}")
    suspend fun purchaseSeries(
        @Path("seriesId") id: Long
    ): ApiResponse<List<PayChapterResultBean>>

    /**
     * get rechargeHistory
     */
    @GET("/api/wallet/v1/aggregation/rechargeHistory")
    @Headers("Domain-Name: key_base_url")
    suspend fun getRechargeHistory(
        @Query("next") next: String,
        @Query("limit") limit: Int
    ): ApiResponse<CursorPageBean<RechargeHistoryBean>>


    /**
     * get payHistory
     */
    @GET("/api/wallet/v1/wallet/payHistory")
    @Headers("Domain-Name: key_base_url")
    suspend fun getPayHistory(
        @Query("next") next: String,
        @Query("limit") limit: Int
    ): ApiResponse<CursorPageBean<PayHistoryBean>>

    /**
     * get getPayInfoList
     * */
    @Headers("Domain-Name: key_base_url")
    @GET("/api/video/v1/pay/info/list")
    suspend fun getPayInfoList(
        @Query("startIndex") startIndex: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<PurchasedBean>>

    /**
     * get rechargeChannel
     */
    @GET("/api/wallet/v1/aggregation/rechargeChannel")
    @Headers("Domain-Name: key_base_url")
    suspend fun getRechargeChannel(): ApiResponse<RechargeInfoBean>

    /**
     * getWalletBalance
     */
    @GET("/api/wallet/v1/wallet/balance")
    @Headers("Domain-Name: key_base_url")
    suspend fun getWalletBalance(): ApiResponse<UserBalanceBean>


    /**
     * getVipInfo
     */
    @GET("/api/wallet/v1/vip/vipinfo")
    @Headers("Domain-Name: key_base_url")
    suspend fun getVipInfo(): ApiResponse<UserVipInfoBean>

    /**
     * create own trade order
     */
    @POST("/api/wallet/v1/payment/ownTrade")
    @Headers("Domain-Name: key_base_url")
    suspend fun createOwnTrade(@Body json: JsonObject): ApiResponse<OwnTradeBean>


    /**
     * notify google pay server
     */
    @POST("/api/wallet/v1/payment/notify/googlepay/{bizName}/asyncclient")
    @Headers("Domain-Name: key_base_url")
    fun notifyGooglePay(
        @Path("bizName") bizName: String,
        @Body req: NotifyServerReq
    ): Call<ApiResponse<NotifyGooglePayBean>>

    /**
     * gain vip gift coin
     */
    @POST("/api/wallet/v1/vip/gainGiftCoin")
    @Headers("Domain-Name: key_base_url")
    suspend fun gainVipGiftCoin(): ApiResponse<GainGiftCoinBean>

}
