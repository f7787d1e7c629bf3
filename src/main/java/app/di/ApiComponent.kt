/*
 * Builds and holds the app's shared singletons (one OkHttp client, a Coil image loader, the API
 * service interfaces, two view models and the Room database) and hands them out through the base
 * class's getters. Each singleton comes from a ScopedProvider whose number picks a branch in its
 * get(). DoubleCheck wraps each one, so the branch runs once on first request and later calls
 * return the same object. Providers reach each other through the owner: the client feeds both the
 * image loader and the service factory, and the factory feeds every API interface. DAO getters
 * read from the one database instance, while repository getters build a new repository on each
 * call.
 */
package app.di

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import app.activity.ActivityContextHolder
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
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.disk.DiskCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import okhttp3.Call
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

class ApiComponent(val appHolder: AppContextHolder, val dataStoreHolder: DataStoreHolder, val databaseConfig: DatabaseConfig, val activityScope: ActivityContextHolder) : ApiComponentBase() {
    val component: ApiComponent = this

    /**
     * Built by branch 1. The image loader (branch 0) and the service factory (branch 4) both take
     * it, so images and API calls share one client.
     */
    val okHttpClientProvider: dagger.internal.Provider<OkHttpClient> = DoubleCheck.provider<OkHttpClient>(ScopedProvider(this, 1))

    val imageLoaderProvider: dagger.internal.Provider<ImageLoader> = DoubleCheck.provider<ImageLoader>(ScopedProvider(this, 0))

    val appViewModelProvider: dagger.internal.Provider<AppViewModel> = DoubleCheck.provider<AppViewModel>(ScopedProvider(this, 2))

    /**
     * Branch 4. Every API provider below calls this first, so the first API request also builds
     * the OkHttp client.
     */
    val apiFactoryProvider: dagger.internal.Provider<ApiServiceFactory> = DoubleCheck.provider<ApiServiceFactory>(ScopedProvider(this, 4))

    @JvmField
    val userApiProvider: dagger.internal.Provider<UserApi> = DoubleCheck.provider<UserApi>(ScopedProvider(this, 3))

    @JvmField
    val accountApiProvider: dagger.internal.Provider<ConfigApi> = DoubleCheck.provider<ConfigApi>(ScopedProvider(this, 5))

    @JvmField
    val videoApiProvider: dagger.internal.Provider<PayApi> = DoubleCheck.provider<PayApi>(ScopedProvider(this, 6))

    @JvmField
    val commonApiProvider: dagger.internal.Provider<VideoApi> = DoubleCheck.provider<VideoApi>(ScopedProvider(this, 7))

    val eventViewModelProvider: dagger.internal.Provider<EventViewModel> = DoubleCheck.provider<EventViewModel>(ScopedProvider(this, 8))

    /**
     * Branch 9. The three DAO getters each call get() here, so they all read from one Room
     * database built on first use.
     */
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase> = DoubleCheck.provider<AppDatabase>(ScopedProvider(this, 9))

    init {
        // The data store provider is created but its result is not kept.
        DoubleCheck.provider<Any>(ScopedProvider(this, 10))
    }

    val historyApiProvider: dagger.internal.Provider<BatchReportApi> = DoubleCheck.provider<BatchReportApi>(ScopedProvider(this, 11))

    val searchApiProvider: dagger.internal.Provider<DeviceInfoApi> = DoubleCheck.provider<DeviceInfoApi>(ScopedProvider(this, 12))

    /**
     * Not cached, so each call returns a new WalletRepository. Its DAO and APIs come from the
     * memoized providers, so two repositories share the same objects.
     */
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
     * Returns the database's UserDao. The same database provider also backs getHistoryDao and
     * getChapterDao.
     */
    public override fun getDramaDao(): UserDao {
        // The first call builds the database through branch 9, and later calls reuse it.
        val database = appDatabaseProvider.get()
        val dao = database.userDao()
        // Throws NullPointerException if the DAO is null, so callers never receive null.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    /**
     * Returns a new instance per call. On the very first call the database is built first, then
     * the OkHttp client, the service factory and UserApi in that order; ConfigApi then reuses the
     * same factory.
     */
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
     * No extra modules are contributed, so the set is always empty.
     */
    public override fun getExtraModules(): ImmutableSet<Any> {
        return ImmutableSet.of()
    }

    public override fun getHistoryDao(): AnonymousUserDao {
        val database = appDatabaseProvider.get()
        val dao = database.anonymousUserDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    public override fun injectApp(app: App) {
        // Hands over a Lazy rather than the loader itself. Neither the ImageLoader nor the OkHttp
        // client it needs is built until get() is first called on it.
        app.imageLoader = DoubleCheck.lazy<ImageLoader>(imageLoaderProvider)
    }

    public override fun getChapterDao(): LogDao {
        val database = appDatabaseProvider.get()
        val dao = database.logDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    public override fun getAccountApi(): ConfigApi {
        return accountApiProvider.get()
    }

    public override fun getNavigatorBuilder(): ActivityRetainedComponentBuilder {
        // Returns a fresh builder on each call, constructed with this component.
        return RetainedComponent.Builder(component)
    }

    /**
     * Dispatches on providerId to build one object type. The unchecked casts to T hold only while
     * each field pairs its id with the matching type. Ids outside 0 to 12 throw AssertionError
     * carrying the id.
     */
    class ScopedProvider<T>(val owner: ApiComponent, val providerId: Int) : dagger.internal.Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (this.providerId) {
                0 -> {
                    // Makes the image loader depend on branch 1. DoubleCheck returns the same
                    // client that the API services use.
                    val client = owner.okHttpClientProvider.get()
                    val application = owner.appHolder.app
                    val loaderBuilder = ImageLoader.Builder(application)
                    val registryBuilder = ComponentRegistry.Builder()
                    // API 28 and above decode animated images with the platform ImageDecoder.
                    // Older versions fall back to Coil's GifDecoder, so GIFs animate on both.
                    if (Build.VERSION.SDK_INT >= 28) {
                        registryBuilder.add(AnimatedImageDecoder.Factory())
                    } else {
                        registryBuilder.add(GifDecoder.Factory())
                    }
                    registryBuilder.add(SvgDecoder.Factory())
                    val callFactory = ProviderFunction(client, 2)
                    // Registers the OkHttp fetcher for coil3.Uri data, taking its Call.Factory
                    // from callFactory, which was built with the shared client.
                    registryBuilder.add(OkHttpNetworkFetcherFactory(callFactory = { callFactory.invoke() as Call.Factory }), coil3.Uri::class)
                    loaderBuilder.components(registryBuilder.build())
                    @Suppress("UNCHECKED_CAST")
                    loaderBuilder.memoryCache(androidx.compose.runtime.d(application, 2) as () -> MemoryCache?)
                    @Suppress("UNCHECKED_CAST")
                    loaderBuilder.diskCache(ActionTask(application, 2) as () -> DiskCache?)
                    // Crossfade duration of 200 ms
                    loaderBuilder.crossfade(200)
                    return loaderBuilder.build() as T
                }
                1 -> {
                    val builder = OkHttpClient.Builder()
                    // Constructed with no level set, so its level stays at the default, NONE.
                    builder.addInterceptor(HttpLoggingInterceptor())
                    val client = builder.build()
                    Preconditions.checkNotNullFromProvides(client)
                    return client as T
                }
                2 -> {
                    val factory = ViewModelProvider.AndroidViewModelFactory()
                    // Uses a fresh ViewModelStore that nothing else holds, so this model is tied
                    // to no activity's lifecycle. DoubleCheck keeps this one instance for the
                    // component's life.
                    val model = ViewModelProvider(ViewModelStore(), factory).get(AppViewModel::class)
                    Preconditions.checkNotNullFromProvides(model)
                    return model as T
                }
                3 -> {
                    val network = owner.apiFactoryProvider.get()
                    // Uses the same factory instance from branch 4 for each API interface below.
                    val api = network.createService(UserApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    return api as T
                }
                4 -> {
                    return ApiServiceFactory(owner.okHttpClientProvider.get()) as T
                }
                5 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = network.createService(ConfigApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    return api as T
                }
                6 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = network.createService(PayApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    return api as T
                }
                7 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = network.createService(VideoApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    return api as T
                }
                8 -> {
                    val factory = ViewModelProvider.AndroidViewModelFactory()
                    // Built the same way as AppViewModel in branch 2, in its own separate
                    // ViewModelStore.
                    val model = ViewModelProvider(ViewModelStore(), factory).get(EventViewModel::class)
                    Preconditions.checkNotNullFromProvides(model)
                    return model as T
                }
                9 -> {
                    val context = owner.appHolder.app
                    // Stored in the file playlet.db. When no migration path exists for a version
                    // change, Room drops and recreates all tables, losing stored rows, instead of
                    // throwing.
                    val database = Room.databaseBuilder(context, AppDatabase::class.java, "playlet.db")
                        .fallbackToDestructiveMigration(true).build()
                    Preconditions.checkNotNullFromProvides(database)
                    return database as T
                }
                10 -> {
                    val context = owner.appHolder.app
                    // Read from the dataStore extension property on the application context.
                    val value = context.dataStore
                    Preconditions.checkNotNullFromProvides(value)
                    return value as T
                }
                11 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = network.createService(BatchReportApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    return api as T
                }
                12 -> {
                    val network = owner.apiFactoryProvider.get()
                    val api = network.createService(DeviceInfoApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    return api as T
                }
                else -> throw AssertionError(this.providerId)
            }
        }
    }
}
