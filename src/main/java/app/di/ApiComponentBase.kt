/*
 * Declares the singleton component's own abstract getters, which ApiComponent implements, and
 * fulfils each entry-point interface by forwarding to one of them. An entry point and its getter
 * therefore always return the same binding. Entry-point names and getter names differ, so follow
 * the return type to see which getter backs which entry point.
 */
package app.di

import app.database.AnonymousUserDao
import app.database.LogDao
import app.database.UserDao
import app.entry.AppEntryPoint
import app.network.api.BatchReportApi
import app.network.api.ConfigApi
import app.network.api.DeviceInfoApi
import app.network.api.VideoApi
import app.providers.AdProviders
import com.google.common.collect.ImmutableSet
import com.md.playlet.App
import com.md.playlet.core.common.viewmodel.AppViewModel
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.data.viewmodel.EventViewModel
import config.SavedStateComponents
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import di.AppComponent
import di.EventComponent

/**
 * The singleton component's entry points, each answered from ApiComponent's bindings. The Hilt
 * runtime reaches the activity-retained component through retainedComponentBuilder().
 */
abstract class ApiComponentBase : SingletonComponent, GeneratedComponent, AppEntryPoint, AppComponent,
    EventComponent, SavedStateComponents, AdProviders,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * ApiComponent implements these getters; the overrides below reach ApiComponent's bindings
     * only through them.
     */
    abstract fun getVideoRepository(): WalletRepository
    abstract fun getHistoryApi(): BatchReportApi
    abstract fun getSearchApi(): DeviceInfoApi
    abstract fun getDramaDao(): UserDao
    abstract fun getAppViewModel(): AppViewModel
    abstract fun getCommonApi(): VideoApi
    abstract fun getExtraModules(): ImmutableSet<Any>
    abstract fun getHistoryDao(): AnonymousUserDao
    abstract fun injectApp(app: App)
    abstract fun getChapterDao(): LogDao
    abstract fun getAccountApi(): ConfigApi
    abstract fun getNavigatorBuilder(): ActivityRetainedComponentBuilder

    override fun getRepository(): WalletRepository = getVideoRepository()
    override fun appViewModel(): AppViewModel = getAppViewModel()
    /**
     * These properties have getters and no backing field, so every read goes back to ApiComponent
     * and returns whatever its binding gives at that moment.
     */
    override val serializer: UserDao get() = getDramaDao()
    override val registry: AnonymousUserDao get() = getHistoryDao()
    override val config: LogDao get() = getChapterDao()
    override val configProvider: BatchReportApi get() = getHistoryApi()
    override val adProvider: DeviceInfoApi get() = getSearchApi()
    override val eventProvider: VideoApi get() = getCommonApi()
    override val stateProvider: ConfigApi get() = getAccountApi()
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = getNavigatorBuilder()

    @Suppress("UNCHECKED_CAST")
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = getExtraModules() as Set<Boolean>
}
