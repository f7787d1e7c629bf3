/*
 * Only an IOException leads to a retry; other exceptions and any HTTP response, error codes
 * included, pass straight through.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Repeats a call that failed with an I/O error, up to [maxRetry] more times.
 */
class RetryInterceptor(private val maxRetry: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // maxRetry 2 gives at most three tries: attempts 0 and 1 retry, and attempt 2
                // rethrows. A cancelled call rethrows at once.
                if (attempt++ >= maxRetry || chain.call().isCanceled()) throw e
            }
        }
    }
}
