package app.di

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import app.activity.ActivityContextHolder
import app.cast.remote.JoinApplicationListener
import config.DatabaseConfig
import app.context.AppContextHolder
import app.database.AnonymousUserDao
import app.database.LogDao
import app.database.UserDao
import app.datastore.DataStoreHolder
import app.media.ActionTask
import app.net.ApiServiceFactory
import app.network.api.BatchReportApi
import app.network.api.ConfigApi
import app.network.api.DeviceInfoApi
import app.network.api.PayApi
import app.network.api.UserApi
import app.network.api.VideoApi
import coil3.a0
import coil3.gif.AnimatedImageDecoder
import coil3.network.NetworkFetcher
import com.google.android.gms.measurement.internal.q1_2
import com.google.common.collect.ImmutableSet
import com.md.playlet.App
import com.md.playlet.core.common.viewmodel.AppViewModel
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.database.AppDatabase
import com.md.playlet.core.datastore.ext.dataStore
import com.md.playlet.feature.account.activity.ProviderFunction
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the app's shared objects. Each provider field wraps a ScopedProvider whose id picks a
 * branch in ScopedProvider.get(). Ids do not follow field order: the image loader is 0 and the
 * OkHttp client is 1.
 */
class ApiComponent(val appHolder: AppContextHolder, val dataStoreHolder: DataStoreHolder, val databaseConfig: DatabaseConfig, val activityScope: ActivityContextHolder) : ApiComponentBase() {
    val component: ApiComponent = this

    /**
     * Both the image loader (id 0) and ApiServiceFactory (id 4) read this client, so it must stay
     * assigned before anything calls their get().
     */
    val okHttpClientProvider: dagger.internal.c_2<OkHttpClient> = dagger.internal.a_2.a(ScopedProvider<OkHttpClient>(this, 1))

    val imageLoaderProvider: dagger.internal.c_2<coil3.m> = dagger.internal.a_2.a(ScopedProvider<coil3.m>(this, 0))

    val appViewModelProvider: dagger.internal.c_2<AppViewModel> = dagger.internal.a_2.a(ScopedProvider<AppViewModel>(this, 2))

    /**
     * Ids 3, 5, 6, 7, 11 and 12 all read this factory, so every API service is built on the same
     * OkHttp client.
     */
    val apiFactoryProvider: dagger.internal.c_2<ApiServiceFactory> = dagger.internal.a_2.a(ScopedProvider<ApiServiceFactory>(this, 4))

    val userApiProvider: dagger.internal.c_2<UserApi> = dagger.internal.a_2.a(ScopedProvider<UserApi>(this, 3))

    val accountApiProvider: dagger.internal.c_2<ConfigApi> = dagger.internal.a_2.a(ScopedProvider<ConfigApi>(this, 5))

    /**
     * Despite its name, this provider holds PayApi (id 6).
     */
    val videoApiProvider: dagger.internal.c_2<PayApi> = dagger.internal.a_2.a(ScopedProvider<PayApi>(this, 6))

    /**
     * Despite its name, this provider holds VideoApi (id 7).
     */
    val commonApiProvider: dagger.internal.c_2<VideoApi> = dagger.internal.a_2.a(ScopedProvider<VideoApi>(this, 7))

    val eventViewModelProvider: dagger.internal.c_2<EventViewModel> = dagger.internal.a_2.a(ScopedProvider<EventViewModel>(this, 8))

    val appDatabaseProvider: dagger.internal.c_2<AppDatabase> = dagger.internal.a_2.a(ScopedProvider<AppDatabase>(this, 9))

    init {
        // The data store provider is created but its result is not kept.
        dagger.internal.a_2.a(ScopedProvider<Any>(this, 10))
    }

    val historyApiProvider: dagger.internal.c_2<BatchReportApi> = dagger.internal.a_2.a(ScopedProvider<BatchReportApi>(this, 11))

    val searchApiProvider: dagger.internal.c_2<DeviceInfoApi> = dagger.internal.a_2.a(ScopedProvider<DeviceInfoApi>(this, 12))

    public override fun getVideoRepository(): WalletRepository {
        return WalletRepository(getDramaDao(), videoApiProvider.get(), commonApiProvider.get())
    }

    public override fun getHistoryApi(): BatchReportApi {
        return historyApiProvider.get()
    }

    public override fun getSearchApi(): DeviceInfoApi {
        return searchApiProvider.get()
    }

    /**
     * Returns UserDao from the database's logDao(). The same database provider also backs
     * getHistoryDao and getChapterDao.
     */
    public override fun getDramaDao(): UserDao {
        val database = appDatabaseProvider.get()
        val dao = database.logDao()
        q1_2.a(dao)
        return dao
    }

    public override fun getUserRepository(): UserRepository {
        return UserRepository(getDramaDao(), getHistoryDao(), userApiProvider.get(), accountApiProvider.get())
    }

    public override fun getEventViewModel(): EventViewModel {
        return eventViewModelProvider.get()
    }

    public override fun getAppViewModel(): AppViewModel {
        return appViewModelProvider.get()
    }

    public override fun getCommonApi(): VideoApi {
        return commonApiProvider.get()
    }

    /**
     * No extra modules are contributed. The set is empty and immutable.
     */
    public override fun getExtraModules(): ImmutableSet<Any> {
        return ImmutableSet.of()
    }

    public override fun getHistoryDao(): AnonymousUserDao {
        val database = appDatabaseProvider.get()
        val dao = database.userDao()
        q1_2.a(dao)
        return dao
    }

    /**
     * App receives the provider, not a loader. The loader is built only when App calls get().
     */
    public override fun injectApp(app: App) {
        app.imageLoader = imageLoaderProvider
    }

    public override fun getChapterDao(): LogDao {
        val database = appDatabaseProvider.get()
        val dao = database.anonymousUserDao()
        q1_2.a(dao)
        return dao
    }

    public override fun getAccountApi(): ConfigApi {
        return accountApiProvider.get()
    }

    public override fun getNavigatorBuilder(): JoinApplicationListener {
        return JoinApplicationListener(component)
    }

    /**
     * get() reads the owner's provider fields. It must not run until ApiComponent's constructor
     * has assigned them, or those reads would find null.
     */
    class ScopedProvider<T>(val owner: ApiComponent, val providerId: Int) : dagger.internal.c_2<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (this.providerId) {
                0 -> {
                    val client = owner.okHttpClientProvider.get()
                    val application = owner.appHolder.app
                    val loaderBuilder = coil3.m.a_2(application)
                    val registryBuilder = coil3.d.a_2()
                    // AnimatedImageDecoder relies on the platform ImageDecoder, which exists from
                    // API 28. Older releases use the other decoder.
                    if (Build.VERSION.SDK_INT >= 28) {
                        registryBuilder.a(AnimatedImageDecoder.a_2())
                    } else {
                        registryBuilder.a(coil3.gif.d.a_2())
                    }
                    registryBuilder.a(y.f_2.a_2(0))
                    registryBuilder.a(d0.c_2.a_2())
                    val callFactory = ProviderFunction(client, 2)
                    registryBuilder.b(NetworkFetcher.a_2(coil3.network.okhttp.a_2(callFactory, 0)), a0::class)
                    loaderBuilder.e_3 = registryBuilder.d()
                    loaderBuilder.c = lazy(androidx.compose.runtime.d(application, 2))
                    loaderBuilder.d = lazy(ActionTask(application, 2))
                    // Crossfade duration of 200 ms
                    loaderBuilder.f.a.put(coil3.request.i.a, c0.a_2.a_3(200))
                    return loaderBuilder.a() as T
                }
                1 -> {
                    val builder = OkHttpClient.Builder()
                    builder.addInterceptor(HttpLoggingInterceptor())
                    val client = builder.build()
                    q1_2.a(client)
                    return client as T
                }
                2 -> {
                    // Each call creates a fresh ViewModelStore that is never kept, so nothing
                    // clears this view model.
                    val factory = ViewModelProvider.AndroidViewModelFactory()
                    val model = ViewModelProvider(ViewModelStore(), factory).get(AppViewModel::class)
                    q1_2.a(model)
                    return model as T
                }
                3 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = ApiServiceFactory.create(network, UserApi::class.java) as UserApi
                    q1_2.a(api)
                    return api as T
                }
                4 -> {
                    return ApiServiceFactory(owner.okHttpClientProvider.get()) as T
                }
                5 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = ApiServiceFactory.create(network, ConfigApi::class.java) as ConfigApi
                    q1_2.a(api)
                    return api as T
                }
                6 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = ApiServiceFactory.create(network, PayApi::class.java) as PayApi
                    q1_2.a(api)
                    return api as T
                }
                7 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = ApiServiceFactory.create(network, VideoApi::class.java) as VideoApi
                    q1_2.a(api)
                    return api as T
                }
                8 -> {
                    // The same applies here: a private, discarded store means onCleared is never
                    // triggered for this view model.
                    val factory = ViewModelProvider.AndroidViewModelFactory()
                    val model = ViewModelProvider(ViewModelStore(), factory).get(EventViewModel::class)
                    q1_2.a(model)
                    return model as T
                }
                9 -> {
                    val context = owner.appHolder.app
                    val database = Room.databaseBuilder(context, AppDatabase::class.java, "playlet.db")
                        .fallbackToDestructiveMigration(true).build()
                    q1_2.a(database)
                    return database as T
                }
                10 -> {
                    val context = owner.appHolder.app
                    val value = context.dataStore
                    q1_2.a(value)
                    return value as T
                }
                11 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = ApiServiceFactory.create(network, BatchReportApi::class.java) as BatchReportApi
                    q1_2.a(api)
                    return api as T
                }
                12 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = ApiServiceFactory.create(network, DeviceInfoApi::class.java) as DeviceInfoApi
                    q1_2.a(api)
                    return api as T
                }
                else -> throw AssertionError(this.providerId)
            }
        }
    }
}
