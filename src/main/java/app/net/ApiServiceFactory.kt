/*
 * Builds Retrofit service proxies for the app's API. The constructor registers the default base
 * URL with RetrofitUrlManager under "key_base_url", so that registration always comes before any
 * createService call. Each createService call derives its own client from httpClient, adding a
 * persistent cookie jar, three interceptors, a disk cache and 10-second timeouts. It then wraps
 * that client in a Retrofit instance with a Gson converter.
 */
package app.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.md.playlet.core.common.AppGlobals
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class ApiServiceFactory(
    val httpClient: OkHttpClient
) {
    init {
        // Requests go to this address until the global config names another one.
        RetrofitUrlManager.getInstance().putDomain("key_base_url", baseUrl())
    }

    /**
     * 创建 API 服务
     */
    fun <T> createService(serviceClass: Class<T>): T {
        // Default host from the key_base_url setting; RetrofitUrlManager can redirect requests to
        // another host at runtime.
        val baseUrl = baseUrl()

        // Every call makes a new Retrofit, client and cookie jar. The jar is backed by
        // SharedPreferences, so cookies saved by one service can be read by services created
        // later.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                RetrofitUrlManager.getInstance()
                    .with(httpClient.newBuilder())
                    .cookieJar(
                        PersistentCookieJar(
                            SetCookieCache(),
                            SharedPrefsCookiePersistor(AppGlobals.getApp())
                        )
                    )
                    .apply {

                        // 特殊拦截器
                        this
                            .addInterceptor(SignatureInterceptor())
                            .addInterceptor(SigningLogInterceptor())
                            .addInterceptor(RetryInterceptor())

                        // OkHttp 缓存
                        cache(Cache(File(AppGlobals.getApp().cacheDir, "seal_server_api_cache"), 20L * 1024 * 1024))

                        // 超时设置
                        this
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .readTimeout(10L, TimeUnit.SECONDS)
                            .writeTimeout(10L, TimeUnit.SECONDS)

                    }
                    .build()
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
            .build()
        // Retrofit builds the proxy from the annotated methods of serviceClass, and each proxy
        // uses the client configured above.
        return retrofit.create(serviceClass)
    }

    companion object {
        /** The key_base_url setting (a system property), else the code's own address. */
        fun baseUrl(): String = System.getProperty("key_base_url", "https://api.shortvideo.example/")
    }
}
