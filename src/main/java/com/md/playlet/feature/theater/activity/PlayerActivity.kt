/*
 * Runs a vertical, swipeable episode player for one series. Each page change goes through
 * playEpisode: free episodes start through a PlayRunnable that is posted 50 ms later, and gated
 * ones go to login, ad-unlock, auto-buy or the pay dialog. Player, preload and pause state is
 * shared through static fields on TrackSelectionHelper, so pause, resume and destroy reset or
 * update those fields. While a video is paused, a native ad can be shown in an overlay.
 * initObservers fills dramaId, chapterId and video from the intent before getDetail is called, and
 * initListeners routes every LiveData to its handler.
 */
package com.md.playlet.feature.theater.activity

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.md.playlet.core.ad.R
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.model.entity.AdUnlockEntity
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.model.entity.VideoEntity
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getScreenRotation
import com.md.playlet.core.ui.ext.getScreenSize
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.isPortrait
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.ext.throttleClick
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.activity.AdCloseClickAction
import com.md.playlet.feature.account.activity.UiActionFunction
import com.md.playlet.feature.account.activity.AutoPayObserver
import com.md.playlet.feature.account.activity.DislikeStateCallback as BackClickAction
import com.md.playlet.feature.account.activity.ActivityActionCallback
import com.md.playlet.feature.account.activity.WelfareUpdateCallback as ProgramsClickAction
import com.md.playlet.feature.account.activity.ProviderFunction
import com.md.playlet.feature.account.activity.ActivityDialogCallback
import com.md.playlet.feature.account.activity.ListStateFunction
import com.md.playlet.feature.account.activity.VipEventObserver
import com.md.playlet.feature.account.activity.PrivacyConsentCallback as VipGuideAction
import com.md.playlet.feature.account.fragment.UiActionLambda
import com.md.playlet.feature.theater.adapter.DetailMediaAdapter
import com.md.playlet.feature.theater.adapter.viewholder.DetailMediaHolder
import com.md.playlet.feature.theater.databinding.ActivityVideoDetailBinding
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog
import com.md.playlet.feature.theater.dialog.ProgramsListDialog
import com.md.playlet.feature.theater.dialog.WatchAdToUnlockDialog
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import com.md.playlet.feature.theater.widget.BaseVideoLayout
import com.md.playlet.feature.theater.widget.DanmakuVideoLayout
import com.md.playlet.feature.theater.widget.DetailVideoLayout
import app.bean.ChapterBean
import app.ad.AdBean
import app.playback.TrackSelectionHelper
import ads.NativeAdLoadedListener
import ads.NativeAdManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.concurrent.thread

/**
 * Binds the pager, adapter callbacks, dialogs and ad overlay to the lifecycle. It keeps at most
 * one dialog of each kind by dismissing the old one before storing a new one.
 */
@OptIn(UnstableApi::class)
@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity<ActivityVideoDetailBinding, PlayerViewModel>() {

    /**
     * The PlayRunnable most recently posted to the pager, kept so it can be removed from the queue
     * when another page is chosen or on pause.
     */
    var pendingPlayTask: PlayRunnable? = null

    /**
     * One-shot flag. When it is set, the next free playEpisode leaves loadingFlow unchanged and
     * clears the flag.
     */
    var skipPlayback: Boolean = false
    /**
     * Shares its storage with skipPlayback through delegation. The setter keeps the JVM name
     * setIsSkipPlayback.
     */
    @set:JvmName("setIsSkipPlayback")
    var isSkipPlayback: Boolean by this::skipPlayback

    override val viewModel: PlayerViewModel by viewModels()
    val nativeAdManager: NativeAdManager by lazy { ProviderFunction(this, 1).invoke() as NativeAdManager }
    /**
     * Inflates the binding by reflection on its static inflate(LayoutInflater).
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must happen on a single thread.
     */
    val binding: ActivityVideoDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoDetailBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVideoDetailBinding
    }

    /**
     * Returns the same binding, so the base class and this activity work on one view tree.
     */
    override val contentBinding: ActivityVideoDetailBinding get() = binding

    /**
     * Assigned in initView, so no other member may read it before initView runs.
     */
    lateinit var mAdapter: DetailMediaAdapter

    /**
     * Each dialog is kept in a field so the earlier instance can be dismissed before a new one is
     * stored.
     */
    var payDialog: DialogFragment? = null
    var secondaryDialog: DialogFragment? = null
    var noticeDialog: DialogFragment? = null
    var programsDialog: ProgramsListDialog? = null
    var settingsDialog: PlayerSettingsDialog? = null
    var watchAdDialog: WatchAdToUnlockDialog? = null

    /** The episode list sheet, under the names its observers use. */
    var programsListDialog: ProgramsListDialog? by this::programsDialog
    /**
     * Read-only view of programsDialog, so both names always see the same sheet.
     */
    val bottomSheetDialog: DialogFragment? get() = programsDialog

    /**
     * One page on each side stays bound off-screen, so neighbouring episodes keep their holders.
     */
    val pageLimit = 1

    val pagerRecyclerView: RecyclerView? by lazy { PlayerDeferredValue(this, 0).invoke() as RecyclerView? }

    /**
     * Looks up the holder at the pager's current item. The result is null while that page is not
     * laid out or when the holder is not a DetailMediaHolder.
     */
    val currentPlayerLayout: DetailVideoLayout?
        get() {
            val holder = pagerRecyclerView?.findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            return (holder as? DetailMediaHolder)?.binding?.videoPlayer
        }

    /**
     * When this container has a parent, the ad overlay is on screen. onResume checks this before
     * it restarts playback.
     */
    val adContainer: FrameLayout by lazy { PlayerFrameLayoutFactory(this).invoke() as FrameLayout }


    /**
     * Clears the static playback state first, so nothing from an earlier screen carries over into
     * the new pager.
     */
    override fun initView(savedInstanceState: Bundle?) {
        TrackSelectionHelper.isFirstPlay = true
        TrackSelectionHelper.preloadPlayer = null
        onBackPressedDispatcher.addCallback(this, true) { androidx.work.impl.model.u_2(this@PlayerActivity, 3)(this) }

        binding.ivBack.throttleClick(500L, BackClickAction(this, 1))

        binding.ivReport.throttleClick(500L, androidx.compose.runtime.y_2(this, 5))

        binding.viewPager.apply {
            offscreenPageLimit = pageLimit
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = DetailMediaAdapter().also { mAdapter = it }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    logVerbose("onPageSelected: $position")
                    playEpisode(position)
                    // Each selection starts a new background thread that runs PreloadRange with
                    // the selected position.
                    thread(block = PreloadRange(position, this@PlayerActivity))
                    // Once the manager has an impression reported, it is reset and a new ad is
                    // requested with the current adConfig.
                    if (nativeAdManager.isReported) {
                        nativeAdManager.reset()
                        loadAds(null)
                    }
                }
            })
        }
        mAdapter.playerCallback = object : BaseVideoLayout.CallbackAdapter() {
            override fun onPlayStateToggled() {
                showPlayerAd(null)
            }

            // Only in portrait and only for the current page: the top bar is shown exactly while
            // inSeeking is true.
            override fun onControlsVisibilityChanged(position: Int, inSeeking: Boolean) {
                if (isPortrait() && position == binding.viewPager.currentItem) {
                    binding.clTopView.isVisible = inSeeking
                }
            }

            // Builds a key for the next episode from dramaId and its chapterId; for example,
            // dramaId 12 and chapterId 345 give "12_345". It returns null on the last page.
            override fun getPlayKey(): String? {
                val next = mAdapter.getItem(binding.viewPager.currentItem + 1) ?: return null
                return "${viewModel.dramaId}_${next.chapterId}"
            }

            // An ad-unlockable chapter takes priority over a paid one. When neither flag is set,
            // nothing happens.
            override fun onUnlockRequest(index: Int, chapterItem: ChapterBean?) {
                if (chapterItem?.isAdPaid == true) {
                    showAdUnlockDialog(
                        AdUnlockEntity(chapterId = chapterItem.chapterId, position = index, chapterName = chapterItem.chapterName)
                    )
                    return
                }
                if (chapterItem?.isPay == true) {
                    showPayDialog(index, chapterItem)
                }
            }

            override fun onPlayerReady(position: Int) {
                if (position == binding.viewPager.currentItem) {
                    viewModel.loadingFlow.value = true
                }
            }

            // Reuses the ivReport click handler, so both entries lead to the same action.
            override fun onFullscreenClick() {
                binding.ivReport.performClick()
            }

            // In landscape, auto-advance is held back while the programs, settings, timing or
            // more-action overlay is visible. Otherwise it moves forward one page; for example,
            // item 4 moves to 5, and it returns false when item 5 does not exist.
            override fun playNext(): Boolean {
                if (isLandscape()) {
                    if (programsDialog?.isVisible == true) {
                        return false
                    }
                    if (settingsDialog?.isVisible == true) {
                        return false
                    }
                    if (supportFragmentManager.findFragmentByTag("PlayerTimingDialog")?.isVisible == true) {
                        return false
                    }
                    if (supportFragmentManager.findFragmentByTag("PlayerMoreActionDialog")?.isVisible == true) {
                        return false
                    }
                }
                val nextIndex = binding.viewPager.currentItem
                    .inc()
                val next = mAdapter.getItem(nextIndex)
                if (next != null) {
                    binding.viewPager.setCurrentItem(nextIndex, true)
                    return true
                }
                return false
            }
        }
        binding.tvPrograms.throttleClick(500L, ProgramsClickAction(this, 2))
    }

    override fun onTopInsetApplied(topInset: Int) {
        // Applies the top inset to clTopView through TopMarginSetter.
        binding.clTopView.updateConstraintParams(TopMarginSetter(topInset))
    }

    /**
     * Pads only in landscape, and only on one side. With rotation 1 and insets right of 80, the
     * padding is (0, 0, 80, 0); any other rotation uses the left inset instead.
     */
    override fun onInsetsApplied(insets: Insets) {
        if (!isLandscape()) return
        val rotation = getScreenRotation().unboxIntOrZero()
        val left = if (rotation == 1) 0 else insets.left
        val right = if (rotation == 1) insets.right else 0
        contentBinding.mClBaseContent.setPadding(left, 0, right, 0)
    }

    override fun isStatusBarAdaptable(): Boolean = false

    /**
     * Releases the adapter's preload resources and holder map, and drops the static player
     * reference so it does not outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        TrackSelectionHelper.preloadPlayer = null

        mAdapter.run {
            preloadController.releaseAll()
            preloadManager.release()
            attachedHolders.clear()
        }

        logError("releasePreload...")
        nativeAdManager.reset()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current page, copies its currentPosition into lastSwitchTime and saves the
        // position and chapter.
        currentPlayerLayout?.run {
            pausePlayer()
            TrackSelectionHelper.lastSwitchTime = currentPosition
            val position = this@PlayerActivity.binding.viewPager.currentItem
            viewModel.saveCurrentVideo(position, chapterBean)
        }

        TrackSelectionHelper.episodePagePaused = true

        // Removes any queued PlayRunnable, so a play started just before the pause cannot fire
        // afterwards.
        pendingPlayTask?.let { binding.viewPager.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        TrackSelectionHelper.episodePagePaused = false
        // Restarts playback only when the ad overlay is not attached, so a paused-video ad stays
        // paused.
        if (adContainer.parent == null) {
            currentPlayerLayout?.startPlayback()
        }
    }

    override fun initObservers() {
        // A null intent or missing key_id yields 0.
        viewModel.dramaId = intent?.getLongExtra("key_id", 0L).unboxLongOrZero()
        viewModel.chapterId = intent.getLongExtra("key_id2", 0L)
        viewModel.video = IntentCompat.getParcelableExtra(intent, "key_parcel", VideoEntity::class.java)
        // The argument is true when no VideoEntity was passed in key_parcel.
        viewModel.getDetail(viewModel.video == null)
        // Ad configuration is requested only when there is no valid user key.
        if (!UserManager.hasValidUserKey()) {
            viewModel.getNativeAdConfig()
            viewModel.getRewardAdConfig(false)
        }
    }

    /**
     * Each LiveData is observed with this activity as the lifecycle owner and forwards its value
     * to a handler object.
     */
    override fun initListeners() {
        viewModel.detail.observe(this) { ListStateFunction(this, 2)(it) }
        viewModel.chapterIndex.observe(this) { androidx.work.impl.model.c_2(this, 3)(it) }
        eventViewModel.accountRefreshEventLiveData.observe(this) { androidx.work.impl.model.d(this, 3)(it) }
        eventViewModel.payResultEvent.observe(this) { androidx.room.support.g_2(this, 3)(it) }
        viewModel.scrollPosition.observe(this) { androidx.work.impl.model.f_2(this, 1)(it) }
        viewModel.autoBuyResult.observe(this) { AutoPayObserver(this, 3)(it) }
        eventViewModel.rechargeResult.observe(this) { VipEventObserver(this, 1)(it) }
        eventViewModel.danmakuStateEvent.observe(this) { androidx.compose.runtime.snapshots.h(this, 3)(it) }
        viewModel.danmakuText.observe(this) { ActivityActionCallback(this, 1)(it) }
        eventViewModel.videoActions.observe(this) { androidx.compose.runtime.h(this, 3)(it) }
        viewModel.progress.observe(this) { ActivityDialogCallback(this, 2)(it) }
        viewModel.adUnlock.observe(this) { UiActionFunction(this, 2)(it) }
        viewModel.adConfig.observe(this) { androidx.room.support.b(this, 4)(it) }
        viewModel.speed.observe(this) { UiActionLambda(this, 1)(it) }
        viewModel.rewardMessage.observe(this) { androidx.work.impl.model.b(this, 2)(it) }
    }

    fun playEpisode(index: Int) {
        TrackSelectionHelper.targetHeight = index
        // An index with no adapter item does nothing more.
        val item = mAdapter.getItem(index) ?: return

        binding.programTitle.text = item.chapterName
        // Without an available active network, it shows a toast and returns before any gating or
        // playback.
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isAvailable) {
            showToast(com.md.playlet.core.ui.R.string.net_disconnect_check)
            return
        }

        // The free path runs when isPay is false and the second check on the item is also false.
        if (!item.isPay && !com.google.android.gms.internal.appset.i.a(item)) {
            val info = viewModel.detail.value
            if (info != null && info.isVip) {
                // VIP expiry is in seconds: the right-hand expression turns 5_000_999 ms into
                // 5_000, so an expireTime of 4_999 counts as expired.
                val expireTime = info.vipExpireTime
                // Expired VIP: ask the user to renew instead of starting playback
                if (expireTime != null && expireTime < System.currentTimeMillis() / 1000 * 1000 / 1000) {
                    lockPortrait()
                    // Multiplies the seconds by 1000 before formatting, and falls back to an empty
                    // string when there is no expiry.
                    val expireText = viewModel.detail.value?.vipExpireTime
                        ?.let { (it * 1000).formatDate("yyyy.MM.dd HH:mm:ss") } ?: ""

                    noticeDialog?.dismiss()
                    noticeDialog = Router.showCommonDialog(supportFragmentManager,
                        com.md.playlet.core.ui.R.string.notice.getStringCompat(),
                        com.md.playlet.core.ui.R.string.vip_expired_content.formatString(expireText),
                        6,
                        callback = { androidx.work.impl.model.t_2(1, this, item)(it) })
                    return
                }
            }
            // Either clears the one-shot skip flag or marks loading as not done.
            if (skipPlayback) {
                skipPlayback = false
            } else {
                viewModel.loadingFlow.value = false
            }
            // Debounces playback: the earlier task is removed and a new one is posted after 50 ms.
            // If the user swipes to pages 3 and 4 within 50 ms, only page 4 plays.
            val task = PlayRunnable(mAdapter, viewModel, item, index)
            pendingPlayTask?.let { binding.viewPager.removeCallbacks(it) }
            binding.viewPager.postDelayed(task, 50L)
            pendingPlayTask = task
            viewModel.saveCurrentVideo(index, item)
            return
        }

        // On the gated path, it stops preloading, drops the static player and clears loading
        // before choosing a route.
        mAdapter.preloadController.clearPreload(null)
        TrackSelectionHelper.preloadPlayer = null
        viewModel.loadingFlow.value = false

        // The route order is login, then ad unlock, then auto-buy (when detail.autoBuy is true),
        // then the pay dialog. Before login it records chapterId.
        if (UserManager.isUserIdInvalid()) {
            lockPortrait()
            viewModel.chapterId = item.chapterId
            Router.openLogin(this)
        } else if (item.isAdPaid) {
            showAdUnlockDialog(
                AdUnlockEntity(chapterId = item.chapterId, position = index, chapterName = item.chapterName)
            )
        } else if (viewModel.detail.value?.autoBuy == true) {
            viewModel.autoPayChapter(item, index, false)
        } else {
            showPayDialog(index, item)
        }
    }

    /**
     * Reselecting the current page does not fire onPageSelected, so it calls playEpisode directly.
     * Any other position jumps without animation, and the page callback then plays it.
     */
    fun selectPage(position: Int) {
        if (position == binding.viewPager.currentItem) {
            playEpisode(position)
        } else {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    /** Before a reload (login, VIP), keeps the episode on screen: the new detail returns to it. */
    fun refreshUi() {
        mAdapter.getItem(binding.viewPager.currentItem)?.let { viewModel.chapterId = it.chapterId }
    }

    fun danmakuLayout(): DanmakuVideoLayout? = currentPlayerLayout

    fun closePage() = finish()

    /**
     * Dismisses the sheet and forgets it, so bottomSheetDialog reads null afterwards.
     */
    fun dismissBottomSheet() {
        programsDialog?.dismiss()
        programsDialog = null
    }

    fun showPlayerAd(adView: View?) {
        val player = currentPlayerLayout ?: return
        // Proceeds only when the player's state is 3, it is not set to play and the manager holds
        // an ad view. The manager check applies even when a view is passed in.
        if (player.playerState != 3 || player.playWhenReady || nativeAdManager.adView == null) return

        // A passed view takes precedence over the manager's stored one.
        val ad = adView ?: nativeAdManager.adView ?: return

        // The overlay is shown only to users without a valid user key.
        if (!UserManager.hasValidUserKey()) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adContainer.isClickable = true
            // Removing the container before adding it puts it on top without a duplicate parent,
            // which addView would reject.
            binding.root.removeView(adContainer)
            binding.root.addView(adContainer, layoutParams)
            adContainer.removeAllViews()

            // The ad width is worked out from the screen. A phone 1080 px wide at 3x gives 1080 −
            // 96 = 984 px. In landscape, a screen height of 1080 px gives 984 px, capped at 310 dp
            // = 930 px. A smallest width of 600 dp or more uses half the width minus 32 dp.
            val effectiveWidth = when {
                isLandscape() -> (getScreenSize().height - 32.dpToPx()).coerceAtMost(310.dpToPx())
                resources.configuration.smallestScreenWidthDp >= 600 -> getScreenWidth() / 2 - 32.dpToPx()
                else -> getScreenWidth() - 32.dpToPx()
            }

            FrameLayout.LayoutParams(effectiveWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.CENTER }
                .also { adContainer.addView(ad, it) }

            nativeAdManager.reportImpression()
            // The ad view must contain iv_ad_player_close, or the non-null assertion throws.
            ad.findViewById<View>(R.id.iv_ad_player_close)!!.throttleClick(500L, AdCloseClickAction(this, 1))
            TrackSelectionHelper.preloadPlayer?.pause()
        }
    }

    fun showPayDialog(position: Int, chapter: ChapterBean?) {
        val item = viewModel.detail.value
        // Nothing opens unless both the detail and the chapter exist. The dialog is for one
        // chapter at the given position.
        if (item != null && chapter != null) {
            val info = PayInfo(item.seriesId, item.seriesName, chapter.chapterId,
                chapter.chapterName, chapter.price, item.totalPrice, 1, position)
            payDialog?.dismiss()
            payDialog = Router.showPayChaptersDialog(supportFragmentManager, info, null)
        }
    }


    /**
     * A null list falls back to adConfig. Each call replaces the listener, so only the latest load
     * shows its ad.
     */
    fun loadAds(list: List<AdBean>?) {
        val ads = list ?: viewModel.adConfig.value
        nativeAdManager.listener = object : NativeAdLoadedListener {
            override fun onAdLoaded(view: View) {
                showPlayerAd(view)
            }
        }
        nativeAdManager.loadAd(4, ads)
    }

    fun showAdUnlockDialog(entity: AdUnlockEntity) {
        val item = viewModel.detail.value ?: return
        // A null daily maximum means no limit. With a maximum of 5, a count of 5 opens the VIP
        // guide, and a count of 4 opens the watch-ad sheet.
        val maxTimes = item.maxAdEpisodesPerDay ?: Int.MAX_VALUE
        if (item.currentAdEpisodesPerDay >= maxTimes) {
            // Daily reward-ad limit reached: guide the user to VIP instead
            val content = com.md.playlet.feature.theater.R.string.reward_ad_vip_guide.formatString(item.currentAdEpisodesPerDay)
            val fromDialog = entity.fromDialog

            watchAdDialog?.dismiss()
            Router.showCommonDialog(supportFragmentManager,
                com.md.playlet.feature.theater.R.string.reward_ad_exceeds_limit_title.getStringCompat(),
                content, 4, fromDialog, VipGuideAction(this, 1))
        } else {
            // The series name is wrapped in 《》 and followed by the chapter name, then inserted
            // into the reward text.
            val dramaName = "《${item.seriesName}》${entity.chapterName}"
            entity.content =
                com.md.playlet.feature.theater.R.string.reward_ad_content.formatString(dramaName)

            watchAdDialog?.dismiss()
            val dialog = WatchAdToUnlockDialog()
            dialog.arguments = bundleOf("key_parcel" to entity)
            dialog.showSheet(supportFragmentManager)
            watchAdDialog = dialog
        }
    }

    /**
     * Portrait shows the system bars, clTopView, tvPrograms and a 48 dp bottom margin under the
     * pager. Landscape hides all of them, sets FLAG_FULLSCREEN and removes the margin.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        logVerbose("orientation: $orientation, portrait: $isPortrait")

        if (isPortrait) {
            WindowCompat.getInsetsController(window, window.decorView)
                .show(WindowInsetsCompat.Type.systemBars())
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            WindowCompat.getInsetsController(window, window.decorView)
                .hide(WindowInsetsCompat.Type.systemBars())
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        binding.clTopView.isVisible = isPortrait
        binding.tvPrograms.isVisible = isPortrait

        binding.viewPager.apply {
            // Assumes a ConstraintLayout parent. Assigning layoutParams back applies the changed
            // margin.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = if (isPortrait) 48.dpToPx() else 0
            layoutParams = params
        }
    }

    override fun hasTitleBar(): Boolean = false

    override fun isHomePage(): Boolean = true

    /**
     * Deferred start of one page's playback, captured with the adapter, view model, chapter and
     * position at posting time.
     */
    class PlayRunnable(
        private val adapter: DetailMediaAdapter,
        private val viewModel: PlayerViewModel,
        private val chapterItem: ChapterBean,
        private val position: Int,
    ) : Runnable {


        override fun run() {
            // Finds the holder by position among the attached holders. A missing holder clears
            // preloading and only logs.
            val holder = adapter.attachedHolders[position]
            if (holder == null) {
                adapter.preloadController.clearPreload(null)
                logError("onPageSelected, position: $position, holder is null")
            } else {
                holder.player?.let {
                    logVerbose("playIfPossible, position: ${holder.bindingAdapterPosition}")
                    it.setPlaybackSpeed(TrackSelectionHelper.playbackSpeed)

                    // Pauses every other pool player first, so only this one plays.
                    holder.playerPool.pauseOthers(it)

                    it.play()
                    // Publishes the playing player statically, for showPlayerAd and onDestroy.
                    TrackSelectionHelper.preloadPlayer = it
                }

                // When no player exists yet, it sets playPending on the holder instead of playing.
                if (holder.player == null) {
                    logError("playIfPossible: The player hasn't been setup yet")
                    holder.playPending = true
                }
            }

            // Runs even when the holder was missing, so both preload components track the chosen
            // index.
            adapter.preloadStatusControl.currentPlayingIndex = position
            adapter.preloadManager.setCurrentPlayingIndex(position)

            // Requests danmaku data for this chapter on every run.
            viewModel.getDanmakuData(chapterItem.chapterId)
        }
    }
}
