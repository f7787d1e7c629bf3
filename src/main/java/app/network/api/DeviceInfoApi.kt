/*
 * Declares one Retrofit suspend POST that sends a RiskReportRequest as the JSON body of a
 * device-info report and gets back a string payload.
 */
package app.network.api

import app.risk.RiskReportRequest
import com.md.playlet.core.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceInfoApi {

    /**
     * 上传设备信息
     */
    @Headers("Domain-Name: key_base_url")
    @POST("/api/sentinel/v1/risk/report/device/info")
    suspend fun reportDeviceInfo(@Body req: RiskReportRequest): ApiResponse<String>
}
