/*
 * Sets the Referer header on each request from the stored key_image_referer value.
 */
package app.net

import app.storage.MmkvStore
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class ImageRefererInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = Headers.Builder().set("Referer", MmkvStore.getString("key_image_referer")).build()
        // headers() replaces the whole header set, so only this Referer goes out.
        val request = chain.request().newBuilder().headers(headers).build()
        return chain.proceed(request)
    }
}
