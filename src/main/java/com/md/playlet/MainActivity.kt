/*
 * Runs the main screen: a swipe-disabled pager of tab pages with a bottom navigation view, a
 * splash ad built from a cached config, a registration-gift overlay, push-route handling and an
 * orientation-dependent layout. initView builds the pager and navigation, and initListeners ties
 * view model and MainUiState LiveData to handlers. initAds starts the ad SDK and shows the splash
 * ad. When the ad countdown finishes, or when no cover is cached, viewModel.getGlobalConfig is
 * called. Overlay bindings are added to the root ConstraintLayout and set to null once they are
 * removed.
 */
package com.md.playlet

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.snapshots.l
import androidx.compose.runtime.snapshots.n
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.MutableLiveData
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.media3.common.v_2
import androidx.media3.common.x_2
import androidx.work.impl.model.g_2
import androidx.work.impl.model.q_2
import androidx.work.impl.utils.j_2
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.applovin.impl.hb_2
import com.applovin.impl.mediation.debugger.ui.testmode.c_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.model.bean.theater.OperationConfigBean
import com.md.playlet.core.model.bean.theater.VideoBean
import ads.config.MainTab
import ads.max.MaxSdkManager
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getScreenRotation
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.core.ui.util.Router
import com.md.playlet.databinding.ActivityMainBinding
import com.md.playlet.databinding.LayoutSplashAdBinding
import com.md.playlet.databinding.LayoutSplashBrandBinding
import com.md.playlet.feature.account.activity.PrivacyConsentCallback
import com.md.playlet.feature.account.databinding.LayoutRegisterGiftBinding
import com.md.playlet.feature.theater.dialog.ActionClickListener
import com.md.playlet.feature.theater.dialog.PrivacyPolicyDialog
import com.md.playlet.feature.theater.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.database.DatabaseTransactionBlock
import app.di.BottomMarginSetter
import app.di.VideoPreloadAction
import app.ui.feature.IdTypeIntentInit
import app.storage.MmkvStore
import kotlin.LazyThreadSafetyMode
import kotlin.ranges.coerceAtLeast

/**
 * 主activity
 **/
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Assigned in initView. onBottomInsetApplied reads it, so calling that method before initView
     * would throw an uninitialized-property exception.
     */
    lateinit var fragmentAdapter: MainFragmentAdapter
    private val mainVModel: MainViewModel by viewModels()

    var lastBackPressTime = 0L
    var launchTime = 0L
    var selectedMenuItem: MenuItem? = null
    var splashAdBinding: LayoutSplashAdBinding? = null
    var splashBrandBinding: LayoutSplashBrandBinding? = null
    var splashTimer: SplashCountDownTimer? = null
    var splashImageView: ImageView? = null
    var backPressedCallback: OnBackPressedCallback? = null
    var hasPushRoute = false
    var privacyPolicyDialog: PrivacyPolicyDialog? = null
    /**
     * An inner class, so it can reach eventViewModel. NONE mode does no locking, so it must be
     * first read on a single thread.
     */
    private val mainUiState by lazy(LazyThreadSafetyMode.NONE) { MainUiState() }

    private val activityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Finds the generated static inflate method by reflection and invokes it with a null
        // receiver. The binding is built on the first read of contentBinding.
        ActivityMainBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMainBinding
    }

    // Lazy ViewBinding for registration gift
    val registerGiftBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated the same way, but only the first time onResume finds a stored gift text.
        LayoutRegisterGiftBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutRegisterGiftBinding
    }

    override fun onInsetsApplied(insets: Insets) {
        // Only landscape changes the padding; portrait leaves the current padding unchanged. With
        // rotation 1 and a right inset of 80, padding becomes (0, 0, 80, 0). Any other rotation
        // pads the left side by insets.left instead.
        if (isLandscape()) {
            val rotation = getScreenRotation().unboxIntOrZero()
            baseBinding.contentLayout.setPadding(
                if (rotation == 1) 0 else insets.left,
                0,
                if (rotation == 1) insets.right else 0,
                0
            )
        }
    }

    override fun onBottomInsetApplied(bottomInset: Int) {
        // The bottom inset is applied only once the adapter has tabs. With an empty item list, the
        // inset is ignored.
        if (fragmentAdapter.items.isNotEmpty()) {
            contentBinding.root.setPadding(0, 0, 0, bottomInset)
        }
    }

    override val contentBinding: ActivityMainBinding get() = activityBinding
    override val viewModel: MainViewModel get() = mainVModel

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.viewPager.apply {
            // Keeps up to four pages on each side of the current one alive. Because swiping is
            // disabled, the page changes only through the navigation view.
            offscreenPageLimit = 4
            isUserInputEnabled = false
            adapter = MainFragmentAdapter(this@MainActivity).also {
                it.items = mutableListOf()
                fragmentAdapter = it
            }
        }

        contentBinding.navigationView.apply {
            // A null tint list keeps the icons' own colours, and the transparent colour hides the
            // active indicator.
            itemIconTintList = null
            itemActiveIndicatorColor = ColorStateList.valueOf(Color.TRANSPARENT)
            setOnItemSelectedListener(x_2(this@MainActivity))
            setOnItemReselectedListener(hb_2(this@MainActivity, this))
        }

        // The callback is enabled from the start and bound to this activity's lifecycle. onResume
        // sets it enabled again on every resume.
        backPressedCallback = onBackPressedDispatcher.addCallback(this, true, g_2(this, 1)::invoke)
    }

    /**
     * 解析推送 Intent 携带的路由信息，并跳转到对应页面。
     *
     * @param intent 外部传入的跳转 Intent；为 null 时不解析。
     */
    override fun handleIntent(intent: Intent?, agreePrivacy: Boolean) {
        // True only when privacy has not been agreed and the intent carries routeUrl. onResume
        // then starts a privacy check for it.
        hasPushRoute = agreePrivacy.not() && intent?.hasExtra("routeUrl") == true
        logDebug("PushIntent: $intent")
        if (intent != null) {
            runCatching {
                // runCatching is inline, so this return leaves handleIntent entirely. Without
                // routeUrl, nothing is parsed.
                val routeUrl = intent.getStringExtra("routeUrl") ?: return
                // routeParams becomes the query string. For example, a routeUrl of
                // "<packageName>://host/video/view" with "video_id=5&chapter_id=9" gives path
                // /video/view, videoId 5 and chapterId 9.
                val uri = Uri.parse(routeUrl + "?" + intent.getStringExtra("routeParams"))
                logDebug("PushDetailInfo: $uri")
                // Only URIs whose scheme equals the app's package name are routed. Any other
                // scheme is ignored without logging.
                if (uri.scheme == AppGlobals.getApp().packageName) {
                    when (uri.path) {
                        "/webview" -> {
                            val url = uri.getQueryParameter("url")
                            if (url != null) {
                                Router.openWebPage(AppGlobals.getApp(), url)
                            }
                        }
                        "/video/view" -> {
                            // Missing or non-numeric ids become null and are passed on to the
                            // router as null.
                            val videoId = uri.getQueryParameter("video_id")?.toLongOrNull()
                            val chapterId = uri.getQueryParameter("chapter_id")?.toLongOrNull()
                            Router.openTheaterPlayerWithDefaults(AppGlobals.getApp(), videoId, chapterId)
                        }
                        "/comment/mypost" -> {
                            val messageId = uri.getQueryParameter("message_id")?.toLongOrNull()
                            // Returns from handleIntent when type is missing or not an integer.
                            // The detail page opens only when both type and message_id parse.
                            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: return
                            val context = AppGlobals.getApp()
                            if (messageId != null) {
                                Router.openPage(
                                    context,
                                    "playlet.intent.action.message.detail",
                                    IdTypeIntentInit(type, messageId)
                                )
                            }
                        }
                    }
                }
            }.onFailure {
                // Any exception from parsing or routing is logged here and not rethrown.
                logError("Parse Push info failed, msg: ${it.message}")
            }
        }
    }

    override fun initObservers() {}

    override fun initListeners() {
        // All these observers are tied to this activity, so LiveData delivers values only while it
        // is at least started.
        viewModel.agreeStateData.observe(this@MainActivity, PrivacyConsentCallback(this, 2))

        viewModel.userReadyData.observe(this@MainActivity, l(this, 3))

        viewModel.itemsData.observe(this@MainActivity, q_2(this, 4)::invoke)

        viewModel.adConfigStateData.observe(this@MainActivity, n(this, 3))

        uiState().run {
            tabItems.observe(this@MainActivity, com.google.firebase.datastorage.a_2(this@MainActivity, 2))
            selectedTabId.observe(this@MainActivity, j_2(this@MainActivity, 3))
            preloadOperation.observe(this@MainActivity, VideoPreloadAction())
            welfareCode.observe(this@MainActivity, DatabaseTransactionBlock(1))
        }
    }

    /**
     * The main screen's state: its tabs, the tab to select (a tab index from the app-wide event
     * view model), a video to preload and the welfare code.
     */
    inner class MainUiState {
        val tabItems = MutableLiveData<List<MainTab>>()
        /**
         * A getter rather than a separate LiveData: reads and writes go straight to the shared
         * eventViewModel.indexEvent.
         */
        val selectedTabId: MutableLiveData<Int> get() = eventViewModel.indexEvent
        val preloadOperation = MutableLiveData<VideoBean>()
        val welfareCode = MutableLiveData<Int>()
    }

    fun uiState(): MainUiState = mainUiState

    /**
     * Starts the ad SDK, then goes on with the start: the splash ad, or the global config when
     * there is none.
     */
    fun initAds() {
        // The SDK is initialized before the splash ad step, which ends in either the ad or a
        // global config request.
        MaxSdkManager.initialize(this)
        showSplashAd()
    }

    fun showSplashAd() {
        // 移除初始品牌启动图层
        contentBinding.root.removeView(splashBrandBinding?.root)
        splashBrandBinding = null
        // 从MMKV取出缓存的启动广告配置
        val opencfg =
            MmkvStore.getMmkv().decodeParcelable("key_splash_ad_data_v2", OperationConfigBean::class.java)


        // 没有封面时直接加载全局配置
        val res = opencfg?.recommendConfig
        if (res == null || res.cover.isNullOrEmpty()) {
            viewModel.getGlobalConfig()
            return
        }

        // 用viewbinding获取新的启动页并显示出来
        splashAdBinding = LayoutSplashAdBinding.inflate(layoutInflater)
        // Added as the last child, so it is drawn above the pager and navigation view at full
        // size.
        contentBinding.root.addView(splashAdBinding?.root, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // 图片加载
        splashAdBinding?.ivCover?.let {
            val imageLoader = SingletonImageLoader.get(it.context)
            imageLoader.enqueue(ImageRequest.Builder(it.context).data(res.cover).target(it).build())
        }

        // 图片点击跳转
        splashAdBinding?.ivCover?.apply {
            // The click listener receives the whole recommendConfig, not just the cover.
            setOnClickListener(ActionClickListener(1, this@MainActivity, res))
        }

        // 刷新跳过按钮显示状态
        splashAdBinding?.tvSkip?.isVisible = res.showSkipButton

        // 跳过按钮点击
        if (res.showSkipButton) {
            splashAdBinding?.tvSkip?.setOnClickListener(c_2(this, 1))
        }

        // 开启倒计时
        splashTimer?.cancel() // 防止重复计时
        // duration is in seconds; this adds 100 ms and enforces a minimum of 1000 ms. For example,
        // a duration of 3 gives 3100 ms, and a duration of 0 gives 100 ms, which is raised to
        // 1000.
        splashTimer = SplashCountDownTimer((res.duration * 1000 + 100).toLong().coerceAtLeast(1000L))
        splashTimer?.start()
    }

    /**
     * 设置导航栏可见性，并动态调整 ViewPager 的底部约束。
     *
     * @param visible 控制导航栏是否显示。
     *   - true：ViewPager 底部预留导航栏高度空间。
     *   - false：ViewPager 全屏显示（底部间距归零），导航栏隐藏。
     */
    fun setNavigationVisible(visible: Boolean) {
        // 计算 ViewPager 的底部约束空间
        val bottomMargin = if (visible) {
            // The navigation height comes from the application's resources. When the bar is
            // hidden, the margin is 0 and the pager fills the bottom.
            BaseApp.instance.resources.getDimensionPixelSize(R.dimen.main_navi_height)
        } else {
            0
        }
        // Updates the pager's bottom constraint margin so that its pages end above the navigation
        // bar.
        contentBinding.viewPager.updateConstraintParams(BottomMarginSetter(bottomMargin))
        val target = if (visible) View.VISIBLE else View.GONE
        contentBinding.navigationView.visibility = target
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait shows the navigation and system bars and clears the fullscreen flag. Landscape
        // hides both and sets the flag.
        val portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        setNavigationVisible(portrait)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (portrait) {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the AndroidX splash screen API requires.
        installSplashScreen().setOnExitAnimationListener(v_2(this))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on every resume, even if something disabled it while the activity was paused.
        backPressedCallback?.isEnabled = true
        //处理邀请注册奖励
        val reg_txt = MmkvStore.getString("key_invite_register_gift")

        if (reg_txt.isNotEmpty()) {
            MmkvStore.remove("key_invite_register_gift")
            contentBinding.root.addView(registerGiftBinding.root, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            registerGiftBinding.giftDesc.setText(reg_txt)
            registerGiftBinding.confirm.setOnClickListener(
                com.applovin.impl.mediation.debugger.ui.testmode.d(this, 2)
            )
        }
        // policyChecking stops a second check from starting while one is running. The check
        // happens only when a push route arrived before consent was given.
        if (hasPushRoute && viewModel.policyChecking.not()) {
            viewModel.checkPrivacyPolicyState()
        }
    }


    inner class SplashCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The value never drops below 1. With 3100 ms, the first tick shows 3, and any
            // remainder under 1000 ms shows 1 instead of 0.
            val remainingSeconds = (millisUntilFinished / 1000).coerceAtLeast(1)
            splashAdBinding?.tvSkip?.text = com.md.playlet.R.string.skip_ad.formatString(remainingSeconds)
        }

        override fun onFinish() { // 倒计时结束移除启动页
            // Removes the ad layer and then requests the global config, the same next step taken
            // when no cover is cached.
            contentBinding.root.removeView(splashAdBinding?.root) //移除启动页布局
            splashAdBinding = null
            viewModel.getGlobalConfig()
        }
    }
}
