/*
 * Sets up process-wide services when the application starts and supplies the Coil image loader.
 * onCreate runs in a fixed order: user and error-code observers first, then the media player
 * factory, log repository and a background key import, then Firebase Messaging and AppMetrica
 * crash reporting, and last a connectivity receiver. Lifecycle events passed to
 * dispatchLifecycleEvent start the download manager and log work on start, and collect the time
 * zone on resume. The ImageLoader is injected lazily, so it is only built when Coil first asks for
 * it through newImageLoader.
 */
package com.md.playlet

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.google.firebase.messaging.FirebaseMessaging
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.manager.KeyImportTask
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.manager.UserErrorCodeHandler
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.LogRepository
import com.md.playlet.core.network.NetworkStateReceiver
import com.md.playlet.feature.theater.util.PreloadHelper
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import app.entry.AppEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import kotlin.concurrent.thread
import app.entry.EntryPointLocator
import logging.LogLevelController
import media.MediaPlayerFactory
import player.PlayerSettings
import app.support.DeviceCollect
import app.worker.LogWorkScheduler

@HiltAndroidApp
class App : Hilt_App(), SingletonImageLoader.Factory {

    /**
     * Dagger Lazy defers building the ImageLoader until newImageLoader calls get(). After that,
     * the same instance is returned each time.
     */
    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    override fun onCreate() {
        // Must come first, because the Hilt base class injects fields here. imageLoader is not set
        // before this call.
        super.onCreate()

        handleEntryPointProvided()

        initDownLoaderService()

        initChannelService()

        initCrashService()

        // The network state is watched for the whole process; the sticky broadcast that
        // registration delivers is the one NetworkStateReceiver skips.
        ContextCompat.registerReceiver(
            this, NetworkStateReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun handleEntryPointProvided() {
        // observeForever takes no lifecycle owner, so these observers stay attached for the life
        // of the process. Nothing here removes them.
        UserManager.userLiveData.observeForever(UserManager.userObserver)
        UserManager.anonymousUserLiveData.observeForever(UserManager.anonymousObserver)
        // Looks up the entry point's app view model and takes its int LiveData. Every value it
        // emits is handed to the error-code handler below.
        val paramsProvider = EntryPointLocator
            .findEntryPoint(AppGlobals.getApp(), AppEntryPoint::class.java)
            .appViewModel()
            .intLiveData
        // The method reference binds to one UserErrorCodeHandler created here, so that same
        // instance receives every emitted value.
        paramsProvider.observeForever(
            UserErrorCodeHandler()::invoke
        )
        UserManager.collectDeviceInfo()
    }

    override fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        super.dispatchLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_START -> {
                PreloadHelper.PreloadUtils.initDownloadManager()
                LogWorkScheduler.schedule(this)
                thread { androidx.activity.compose.j_2(1)() }
            }
            Lifecycle.Event.ON_RESUME -> {
                DeviceCollect.TimeZoneCollector.collectTimeZone(this)
            }
            else -> Unit
        }
    }

    /**
     * 初始化下载配置
     */
    private fun initDownLoaderService() {
        // Assigned during startup so that later reads of PlayerSettings.Default.factory find a
        // MediaPlayerFactory.
        PlayerSettings.Default.factory = MediaPlayerFactory()
        // 日志模块注册
        com.afollestad.materialdialogs.customview.a_2.e =
            GlobalConfigManager.getConfig() as LogRepository
        // 密钥导入
        import()
    }

    private fun import() {
        // thread() starts at once with KeyImportTask as its block. The import runs off the main
        // thread, and onCreate does not wait for it.
        thread(block = KeyImportTask())
    }

    /**
     * 初始化渠道服务
     */
    private fun initChannelService() {
        // 初始化 Firebase Messaging
        initFirebaseMessaging()

        LogLevelController.beOnline(null)

        thread { androidx.activity.compose.a_2(1)() }
    }

    private fun initFirebaseMessaging() {
        // The token request is asynchronous. addOnCompleteListener fires when the task ends,
        // whether it succeeded or failed.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(androidx.compose.runtime.snapshots.m())
    }

    private fun initCrashService() {
        val config = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
        // Only crash reporting is turned on. Location tracking, ad identifier tracking and data
        // sending are all off.
        config.withCrashReporting(true)
        config.withLocationTracking(false)
        config.withDataSendingEnabled(false)
        config.withAdvIdentifiersTracking(false)
        // Initializing the AppMetrica SDK.
        AppMetrica.activate(AppGlobals.getApp(), config.build())
        // Called after activate, so activity auto tracking is switched on for an SDK that is
        // already configured.
        AppMetrica.enableActivityAutoTracking(AppGlobals.getApp())
    }

    override fun newImageLoader(context: Context): ImageLoader {
        // Coil's SingletonImageLoader.get, which MainActivity uses for the splash cover, ends up
        // with the Hilt-provided loader.
        return imageLoader.get()
    }

}
