/*
 * Declares the Retrofit endpoints for the user account: reading and updating the profile, avatar
 * upload, anonymous init, token refresh, password and third-party login, codes and captcha,
 * password changes, email binding, logout, logoff and the message inbox. Most request bodies are
 * free-form Gson JsonObject, so their field names are set by callers and not checked here. Login,
 * register and thirdLogin return ApiResponse<GiftInfo>, while logout and logoff return
 * ApiResponse<SessionInfo>. Two methods, initUserCall and refreshToken, return a Call instead of
 * suspending.
 */
package app.network.api

import app.model.CaptchaInfo
import app.model.CreateAnonymousUserReq
import app.model.GiftInfo
import app.model.MessageBean
import app.model.SessionInfo
import app.model.ThirdLoginReq
import app.model.UserInfoBean
import app.model.UserTokenBean
import com.google.gson.JsonObject
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.network.ApiResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    /**
     * getUserInfo
     * */
    @GET("/api/video/v1/user/detail")
    @Headers("Domain-Name: key_base_url")
    suspend fun getUserDetail(): ApiResponse<UserInfoBean>

    /**
     * upload Avatar
     *
     */
    @Headers("Domain-Name: key_base_url")
    @Multipart
    @POST("/api/video/v1/user/upload/avatar")
    suspend fun uploadAvatar(@Part filePart: MultipartBody.Part): ApiResponse<String>


    /**
     * user info update
     * */
    @Headers("Domain-Name: key_base_url")
    @PUT("/api/video/v1/user/detail")
    suspend fun updateUserDetail(@Body json: JsonObject): ApiResponse<String>


    /**
     *  init user
     *  * */
    @POST("/api/video/v1/user/init")
    @Headers("Domain-Name: key_base_url")
    fun initUserCall(@Body req: CreateAnonymousUserReq): Call<ApiResponse<SessionInfo>>

    /**
     *  refresh token
     * */
    @POST("/api/video/v1/user/refresh")
    @Headers("Domain-Name: key_base_url")
    fun refreshToken(@Body json: JsonObject): Call<ApiResponse<UserTokenBean>>

    /**
     * 第三方登录
     * */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/user/third/login")
    suspend fun thirdLogin(@Body body: ThirdLoginReq): ApiResponse<GiftInfo>

    /**
     *  login
     * */
    @POST("/api/video/v1/user/login")
    @Headers("Domain-Name: key_base_url")
    suspend fun login(@Body json: JsonObject): ApiResponse<GiftInfo>

    /**
     * sendCode
     */
    @POST("/api/video/v1/user/send/code")
    @Headers("Domain-Name: key_base_url")
    suspend fun sendCode(@Body json: JsonObject): ApiResponse<String>

    /**
     * verifyCaptcha
     */
    @POST("/api/video/v1/user/verify/captcha")
    @Headers("Domain-Name: key_base_url")
    suspend fun verifyCaptcha(@Body json: JsonObject): ApiResponse<String>

    /**
     * reset password
     */
    @POST("/api/video/v1/user/reset/password")
    @Headers("Domain-Name: key_base_url")
    suspend fun resetPassword(@Body json: JsonObject): ApiResponse<String>

    /**
     * register
     */
    @POST("/api/video/v1/user/register")
    @Headers("Domain-Name: key_base_url")
    suspend fun register(@Body json: JsonObject): ApiResponse<GiftInfo>

    /**
     * updatePassword
     */
    @PUT("/api/video/v1/user/password")
    @Headers("Domain-Name: key_base_url")
    suspend fun updatePassword(@Body json: JsonObject): ApiResponse<String>

    /**
     * logoff
     */
    @DELETE("/api/video/v1/user/logoff")
    @Headers("Domain-Name: key_base_url")
    suspend fun logoff(): ApiResponse<SessionInfo>


    /**
     * logout
     */
    @POST("/api/video/v1/user/logout")
    @Headers("Domain-Name: key_base_url")
    suspend fun logout(): ApiResponse<SessionInfo>


    /**
     * bindEmail
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/video/v1/user/bind/email")
    suspend fun bindEmail(@Body body: JsonObject): ApiResponse<String>

    /**
     * verifyEmail
     */
    @POST("/api/video/v1/user/verify/email")
    @Headers("Domain-Name: key_base_url")
    suspend fun verifyEmail(@Body json: JsonObject): ApiResponse<String>

    /**
     * get captcha
     */
    @GET("/api/video/v1/user/captcha")
    @Headers("Domain-Name: key_base_url")
    suspend fun getCaptcha(): ApiResponse<CaptchaInfo>

    /**
     * init user
     */
    @POST("/api/video/v1/user/init")
    @Headers("Domain-Name: key_base_url")
    suspend fun initUser(@Body req: CreateAnonymousUserReq): ApiResponse<SessionInfo>

    /**
     * 消息列表
     */
    @GET("/api/video/v1/user/message/list")
    @Headers("Domain-Name: key_base_url")
    suspend fun getUserMessageList(
        @Query("startIndex") startIndex: Long?,
        @Query("limit") limit: Int
    ): ApiResponse<PagingBean<MessageBean>>

    /**
     * 标记消息为已读
     */
    @DELETE("/api/video/v1/user/message/read")
    @Headers("Domain-Name: key_base_url")
    suspend fun markMessagesRead(): ApiResponse<String>

}
