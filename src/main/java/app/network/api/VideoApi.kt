/*
 * Declares the Retrofit endpoints for the video catalogue and viewer activity: series detail,
 * comments and barrage, likes, collections, play history, lose-interest lists, search, tags,
 * ranks, ads, and welfare sign-in and coin rewards. Every method is a suspend function that sends
 * the Domain-Name header with key_base_url and uses a root-relative path. Paged results come back
 * as PagingBean and take a nullable Long startIndex plus a limit, while lists such as hot search,
 * search history and tag menus take no paging. Writes mix typed request beans with loose
 * JsonObject bodies whose fields only callers define.
 */
package app.network.api

import app.ad.AdBean
import app.ad.AdSessionBean
import app.ad.AdUnlockDetailBean
import app.ad.CreateAdSessionReq
import app.ad.ReportAdExposureReq
import app.bean.BannerConfigBean
import app.bean.CommentReplyBean
import app.bean.CommentReq
import app.bean.EditSeriesSettingsReq
import app.bean.KeywordMatchBean
import app.bean.LikeCommentReq
import app.bean.PostDanmakuReq
import app.bean.RankingBean
import app.bean.ReplyBean
import app.bean.ReportBean
import app.bean.ReportReq
import app.bean.SearchVideoBean
import app.bean.SeriesDetailBean
import app.bean.SignInfoBean
import app.bean.WatchDetailBean
import app.model.ChapterIdRequest
import app.model.CollectBean
import app.model.DislikeBean
import app.model.HistoryBean
import app.model.LikeBean
import app.model.MessageLikeDetail
import app.model.MessageReplyDetail
import app.model.SeriesIdRequest
import app.model.SeriesStatusRequest
import app.model.UploadHistoryReq
import app.model.UserInfoBean
import app.purchase.BatchPayChapterBean
import com.google.gson.JsonObject
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.model.bean.theater.DanmakuBean
import com.md.playlet.core.model.bean.theater.OperationConfigBean
import com.md.playlet.core.model.bean.theater.RecommendBean
import com.md.playlet.core.model.bean.theater.SearchRankingBean
import com.md.playlet.core.model.bean.theater.TagBean
import com.md.playlet.core.model.bean.theater.TagCategoryBean
import com.md.playlet.core.model.bean.theater.TagVideoBean
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.core.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Null query values are dropped, so getCommentList(7, null, 20) requests
 * /api/video/v1/comment/list?chapterId=7&limit=20, and a null rootCommentId in getCommentChildList
 * is left out the same way. Path values are URL-encoded, so reportAdEvent("abc", 2) posts to
 * /api/video/v1/ad/report/abc/2. getBannerConfig declares nullable data and getRankList declares
 * nullable list elements, so callers must handle null there. Some parameter names differ from
 * their keys: cursor is sent as startIndex, menuId as tagId, and authorId fills the userId path
 * segment.
 */
interface VideoApi {

    /**
     * series detail
     */
    @Headers("Domain-Name: key_base_url")
    @GET("/api/video/v1/series/{seriesId}")
    suspend fun getSeries(
        @Path("seriesId") id: Long,
        @Query("subtitleLanguage") subtitleLanguage: String
    ): ApiResponse<SeriesDetailBean>

    /**
     * Posts a CommentReq as the JSON body to /api/video/v1/comment. Like addBarrage, it types the
     * returned payload as Long, whereas deleteComment and most other writes here return String.
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/comment")
    suspend fun addComment(
        @Body req: CommentReq
    ): ApiResponse<Long>


    /**
     *  delete comment
     */
    @Headers("Domain-Name: key_base_url")
    @DELETE("/api/video/v1/comment/{commentId}")
    suspend fun deleteComment(
        @Path("commentId") commentId: Long
    ): ApiResponse<String>

    /**
     * 添加弹幕
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/barrage")
    suspend fun addBarrage(
        @Body req: PostDanmakuReq
    ): ApiResponse<Long>

    /**
     * 弹幕列表
     */
    @Headers("Domain-Name: key_base_url")
    @GET("/api/video/v1/barrage/list")
    suspend fun getBarrageList(
        @Query("chapterId") chapterId: Long
    ): ApiResponse<ArrayList<DanmakuBean>>


    /**
     * series setting
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/series/setting")
    suspend fun setSeriesSetting(@Body req: EditSeriesSettingsReq): ApiResponse<String>

    /**
     * report watch time
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/welfare/watch/duration")
    suspend fun reportWatchDuration(@Body json: JsonObject): ApiResponse<String>

    /**
     * signIn
     * */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/welfare/signIn")
    suspend fun signIn(): ApiResponse<Int>

    /**
     * getSignInList
     */
    @GET("/api/video/v1/welfare/signIn/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSignInList(): ApiResponse<SignInfoBean>


    /**
     * likeChapter
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/chapter/like")
    suspend fun likeChapter(@Body json: JsonObject): ApiResponse<Unit>


    /**
     * likeComment
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/comment/like")
    suspend fun likeComment(@Body req: LikeCommentReq): ApiResponse<String>


    /**
     * report
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/report")
    suspend fun report(@Body body: ReportReq): ApiResponse<String>

    /**
     * getReportSetting
     */
    @GET("/api/video/v1/report/setting")
    @Headers("Domain-Name: key_base_url")
    suspend fun getReportSetting(
        @Query("type") type: Int
    ): ApiResponse<List<ReportBean>>

    /**
     * addPlayHistory
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/play/history")
    suspend fun addPlayHistory(@Body list: List<UploadHistoryReq>): ApiResponse<String>

    /**
     * batchPlayHistory
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/play/history/batch")
    suspend fun batchPlayHistory(@Body body: SeriesIdRequest): ApiResponse<String>


    /**
     * countPlayHistory
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/play/history/count")
    suspend fun countPlayHistory(@Body json: JsonObject): ApiResponse<String>

    /**
     * searchKeyword
     */
    @GET("/api/video/v1/search/keyword")
    @Headers("Domain-Name: key_base_url")
    suspend fun searchKeyword(
        @Query("keyword") keyword: String,
    ): ApiResponse<List<KeywordMatchBean>>

    /**
     * search
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/search")
    suspend fun search(@Body json: JsonObject): ApiResponse<String>

    /**
     * getSearchOperationConfig
     */
    @GET("/api/video/v1/operation/search/config")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSearchOperationConfig(): ApiResponse<List<RecommendBean>>

    /**
     * getSearchHotList
     */
    @GET("/api/video/v1/search/hot/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSearchHotList(): ApiResponse<List<SearchVideoBean>>

    /**
     * getSearchRankList
     */
    @GET("/api/video/v1/search/rank/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSearchRankList(): ApiResponse<List<SearchRankingBean>>

    /**
     * getSearchLikeList
     */
    @GET("/api/video/v1/search/like/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSearchLikeList(): ApiResponse<List<TagVideoBean>>

    /**
     * getHomeRecommendList
     * */
    @GET("/api/video/v1/series/home/recommend/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getHomeRecommendList(
        @Query("startIndex") startIndex: Long?,
        @Query("subtitleLanguage") subtitleLanguage: String,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<VideoBean>>

    /**
     * getOperation
     * */
    @GET("/api/video/v1/operation/banner/config")
    @Headers("Domain-Name: key_base_url")
    suspend fun getBannerConfig(
        @Query("tagId") tagId: Int,
    ): ApiResponse<BannerConfigBean?>


    /**
     * getCommentList
     */
    @GET("/api/video/v1/comment/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getCommentList(
        @Query("chapterId") chapterId: Long,
        @Query("startIndex") startIndex: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<CommentReplyBean>>

    /**
     * getCommentChildList
     */
    @GET("/api/video/v1/comment/child/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getCommentChildList(
        @Query("chapterId") chapterId: Long,
        @Query("rootCommentId") rootCommentId: Long?,
        @Query("startIndex") startIndex: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<ReplyBean>>

    /**
     * getCommentMessageLikeDetail
     */
    @GET("/api/video/v1/comment/message/like/detail")
    @Headers("Domain-Name: key_base_url")
    suspend fun getCommentMessageLikeDetail(
        @Query("messageId") messageId: Long
    ): ApiResponse<MessageLikeDetail>

    /**
     * getCommentMessageReplyDetail
     */
    @GET("/api/video/v1/comment/message/reply/detail")
    @Headers("Domain-Name: key_base_url")
    suspend fun getCommentMessageReplyDetail(
        @Query("messageId") messageId: Long
    ): ApiResponse<MessageReplyDetail>


    /**
     * getSeriesBatchList
     */
    @GET("/api/video/v1/series/{seriesId}/batch/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSeriesBatchList(
        @Path("seriesId") seriesId: Long
    ): ApiResponse<List<BatchPayChapterBean>>

    // ------------------------- 搜索 -------------------------

    @GET("/api/video/v1/search/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun searchList(
        @Query("keyword") keyword: String,
        @Query("startIndex") startIndex: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<SearchVideoBean>>

    /**
     * batchLikeChapter
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/chapter/like/batch")
    suspend fun batchLikeChapter(@Body body: ChapterIdRequest): ApiResponse<String>

    /**
     * getChapterLikeList
     */
    @Headers("Domain-Name: key_base_url")
    @GET("/api/video/v1/chapter/like/list")
    suspend fun getChapterLikeList(
        @Query("startIndex") cursor: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<LikeBean>>

    /**
     * addLoseInterest
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/lose/interest/{seriesId}")
    suspend fun addLoseInterest(@Path("seriesId") seriesId: Long): ApiResponse<String>

    /**
     * batchLoseInterest
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/lose/interest/batch")
    suspend fun batchLoseInterest(@Body body: SeriesIdRequest): ApiResponse<String>

    /**
     * getCollectList
     */
    @GET("/api/video/v1/series/collect/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSeriesCollectList(
        @Query("startIndex") cursor: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<CollectBean>>

    /**
     *
     * updateCollectBatch
     */
    @Headers("Domain-Name: key_base_url")
    @PATCH("/api/video/v1/series/collect/batch")
    suspend fun updateSeriesCollectBatch(
        @Body body: SeriesStatusRequest
    ): ApiResponse<String>

    /**
     *
     * collect series
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/series/collect")
    suspend fun collectSeries(@Body json: JsonObject): ApiResponse<String>

    /**
     * getPlayHistoryList
     */
    @GET("/api/video/v1/play/history/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getPlayHistoryList(
        @Query("startIndex") cursor: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<HistoryBean>>

    /**
     * 不感兴趣列表
     * getLoseInterestList
     */
    @GET("/api/video/v1/lose/interest/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getLoseInterestList(
        @Query("startIndex") cursor: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<DislikeBean>>

    /**
     * clearSearchHistory
     * */
    @DELETE("/api/video/v1/search/history")
    @Headers("Domain-Name: key_base_url")
    suspend fun clearSearchHistory(): ApiResponse<String>


    /**
     * getSearchHistoryList
     * */
    @GET("/api/video/v1/search/history/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getSearchHistoryList(): ApiResponse<List<String>>


    /**
     * createSession
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/ad/session")
    suspend fun createAdSession(@Body req: CreateAdSessionReq): ApiResponse<AdSessionBean>

    /**
     * 上报广告事件
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/ad/report/{sessionId}/{type}")
    suspend fun reportAdEvent(
        @Path("sessionId") sessionId: String,
        @Path("type") type: Int
    ): ApiResponse<AdUnlockDetailBean>

    /**
     * reportAdShow
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/ad/report/show")
    suspend fun reportAdShow(@Body req: ReportAdExposureReq): ApiResponse<String>


    /**
     * getAdCommentConfig
     */
    @GET("/api/video/v1/operation/comment/ad/config/{type}")
    @Headers("Domain-Name: key_base_url")
    suspend fun getAdCommentConfig(
        @Path("type") type: Int
    ): ApiResponse<List<AdBean>>

    /**
     * getAdOperationConfig
     */
    @GET("/api/video/v1/operation/ad/config")
    @Headers("Domain-Name: key_base_url")
    suspend fun getAdOperationConfig(
        @Query("activityType") type: Int
    ): ApiResponse<OperationConfigBean>

    /**
     * receiveCoin
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/welfare/coin/receive")
    suspend fun receiveCoin(@Body json: JsonObject): ApiResponse<String>

    /**
     * getTagMenuList
     */
    @GET("/api/video/v1/tag/menu/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getTagMenuList(): ApiResponse<ArrayList<TagBean>>

    /**
     * getTagCategoryList
     */
    @GET("/api/video/v1/tag/category/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getTagCategoryList(): ApiResponse<ArrayList<TagCategoryBean>>

    /**
     * getTagSeriesList
     */
    @GET("/api/video/v1/tag/series/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getTagSeriesList(
        @Query("tagId") menuId: Int,
        @Query("startIndex") cursor: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<TagVideoBean>>

    /**
     * get user series detail
     *
     */
    @GET("/api/video/v1/series/{userId}/detail")
    @Headers("Domain-Name: key_base_url")
    suspend fun getUserSeriesDetail(
        @Path("userId") authorId: Long
    ): ApiResponse<UserInfoBean>

    /**
     * get user series list
     *
     */
    @GET("/api/video/v1/series/{userId}/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getUserSeriesList(
        @Path("userId") authorId: Long,
        @Query("startIndex") startIndex: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<TagVideoBean>>


    /**
     * get rank list
     */
    @GET("/api/video/v1/rank/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getRankList(
        @Query("rankType") rankType: Int
    ): ApiResponse<List<RankingBean?>>

    /**
     * get welfare watch detail
     */
    @GET("/api/video/v1/welfare/watch/detail")
    @Headers("Domain-Name: key_base_url")
    suspend fun getWelfareWatchDetail(): ApiResponse<WatchDetailBean>

}
