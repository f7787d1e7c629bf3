/*
 * Declares two Retrofit suspend GETs under /api/video/v1/public. One fetches the global settings;
 * the other checks for an app update using the version string sent as the appVersion query.
 */
package app.network.api

import com.md.playlet.core.model.bean.common.CheckUpdateResultBean
import com.md.playlet.core.model.bean.common.GlobalConfigBean
import com.md.playlet.core.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ConfigApi {

    /**
     * 获取系统配置
     * */
    @Headers("Domain-Name: key_base_url")
    @GET("/api/video/v1/public/setting")
    suspend fun getSetting(): ApiResponse<GlobalConfigBean>

    /**
     * get app update info
     *
     */
    @GET("/api/video/v1/public/check/update")
    @Headers("Domain-Name: key_base_url")
    suspend fun checkUpdate(
        @Query("appVersion") version: String
    ): ApiResponse<CheckUpdateResultBean>
}
