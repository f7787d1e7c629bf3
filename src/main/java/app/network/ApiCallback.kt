/*
 * Turns Retrofit's two outcomes into two app callbacks. A reply whose envelope passes isSuccess
 * reaches onSuccess; everything else reaches onError, which gets no detail.
 */
package app.network

import com.md.playlet.core.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of an enqueued call: onSuccess with the data of a successful reply, onError for any
 * other reply or a failed call. [type] tells the callers' uses apart.
 */
abstract class ApiCallback<T>(val type: Int = 0) : Callback<ApiResponse<T>> {

    abstract fun onSuccess(data: T?)

    abstract fun onError()

    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        val body = response.body()
        // A null body, which Retrofit gives for non-2xx replies, also goes to onError.
        if (body != null && body.isSuccess()) onSuccess(body.responseData) else onError()
    }

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        onError()
    }
}
