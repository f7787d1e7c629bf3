/*
 * Declares one Retrofit suspend POST that sends a list of UploadLogBean records as a single body
 * to a URL the caller supplies.
 */
package app.network.api

import com.md.playlet.core.network.ApiResponse
import uploadlog.UploadLogBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BatchReportApi {

    @POST
    suspend fun reportBatch(
        @Url url: String,
        @Body body: List<UploadLogBean>
    ): ApiResponse<Boolean>
}
