/*
 * Holds the state of one series' player screen, with each observable value kept as a writable
 * "...Data" holder next to the value derived from it. getDetail runs first: on the first load it
 * builds a placeholder detail from `video`, and then the series fetched from the repository
 * replaces it. Purchase, ad-unlock, settings and danmaku calls afterwards change that detail
 * object in place through detailData.value. The rewarded-ad path has a set order:
 * getRewardAdConfig fills adConfigs, getAdSession opens a session from it, and reportRewardAdState
 * reports events until an unlock arrives. saveCurrentVideo records the chapter being played into
 * TrackSelectionHelper once real data has loaded.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.work.impl.model.e0_2
import app.ad.AdBean
import app.ad.CreateAdSessionReq
import app.bean.ChapterBean
import app.bean.EditSeriesSettingsReq
import app.bean.PostDanmakuReq
import app.bean.ProgramGroupBean
import app.bean.SeriesDetailBean
import app.ext.switchMap
import app.playback.TrackSelectionHelper
import app.purchase.PayChapterResultBean
import app.support.AppUtils
import ads.config.TimingEntity
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.repository.TheaterRepository
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.bean.theater.DanmakuBean
import com.md.playlet.core.model.entity.AdUnlockEntity
import com.md.playlet.core.model.entity.VideoEntity
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.theater.R as TheaterR
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerViewModel(
    val repository: TheaterRepository,
    val walletRepo: WalletRepository
) : BaseViewModel() {

    /**
     * 剧集详情
     */
    val detailData = MutableLiveData<SeriesDetailBean>()
    val detail = detailData.switchMap()

    /**
     * 当前选择的剧集下标
     */
    val chapterIndexData = MutableLiveData<Int>()
    val chapterIndex = chapterIndexData.switchMap()

    /**
     * 当前视频播放状态
     */
    val playerStateData = MutableLiveData<ProgramGroupBean>()
    val playerState = playerStateData.switchMap()

    /**
     * 控制Recycler滚动
     */
    private val scrollPositionData = MutableLiveData<Pair<Int, Boolean>>()
    val scrollPosition = scrollPositionData.switchMap()

    /**
     * 列表集合数据
     */
    val listItemsData = MutableLiveData<List<TimingEntity>>()
    val listItems = listItemsData.switchMap()

    /**
     * 操作结果：1不喜欢，2自动购买设置，3弹幕设置
     */
    val buyResultData = MutableLiveData<Pair<Int, Boolean>>()
    val buyResult = buyResultData.switchMap()

    /**
     * 自动购买结果：是否成功、剧集下标
     */
    val autoBuyResultData = MutableLiveData<Pair<Boolean, Int>>()
    val autoBuyResult = autoBuyResultData.switchMap()

    /**
     * 弹窗购买结果：是否成功、剧集ID
     */
    val purchaseDialogData = MutableLiveData<Pair<Boolean, Long>>()
    val purchaseDialog = purchaseDialogData.switchMap()

    /**
     * 发送成功的弹幕
     */
    val danmakuData = MutableLiveData<DanmakuBean>()
    val danmaku = danmakuData.switchMap()

    /**
     * 弹幕文本
     */
    private val danmakuTextData = MutableLiveData<Pair<Long, String>>()
    val danmakuText = danmakuTextData.switchMap()

    /**
     * 长按倍速
     */
    val speedData = MutableLiveData<Float>()
    val speed = speedData.switchMap()

    /**
     * 进度条控制快进快退
     */
    val progressData = MutableLiveData<Int>()
    val progress = progressData.switchMap()

    /**
     * 加载中状态
     */
    val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asLiveData()

    /**
     * Native-ad configuration (type 4), published only when getNativeAdConfig receives a non-null
     * list.
     */
    val adConfigData = MutableLiveData<List<AdBean>>()
    val adConfig = adConfigData.switchMap()

    /**
     * Rewarded-ad configuration (type 5), stored but not published. It stays empty until
     * getRewardAdConfig gets a non-null result, and getAdSession reads only the first entry's
     * adUnitId.
     */
    var adConfigs: List<AdBean> = emptyList()

    /**--------------激励广告参数--------------*/
    val adSessionIdData = MutableLiveData<String>()
    val adSessionId = adSessionIdData.switchMap()

    /**广告达到每日上限，展示弹窗**/
    val rewardMessageData = MutableLiveData<String>()
    val rewardMessage= rewardMessageData.switchMap()

    /**广告看完，自动解锁**/
    val adUnlockData = MutableLiveData<AdUnlockEntity>()
    val adUnlock = adUnlockData.switchMap()

    /**
     * Sent as-is with every series request (detail, dislike, settings, purchase), so it has to be
     * set before those calls or they carry 0.
     */
    var dramaId: Long = 0L

    /**当前分集ID*/
    var chapterId: Long = 0L

    /**首次加载*/
    private var isFirstLoad = true

    /**
     * Entry data handed to the screen. getDetail reads it for the placeholder list and its chapter
     * position, then sets it to null after the first server response, so later reloads do not
     * apply it again.
     */
    var video: VideoEntity? = null

    // 是否已有剧集数据
    private var isDataReady = false

    /**
     * Starts a rewarded-ad session for one locked chapter and branches on the returned status. 1
     * publishes the session id, 2 applies an unlock that comes back straight away, and 3 shows the
     * daily-limit message; any other status is ignored.
     */
    fun getAdSession(adUnlockEntity: AdUnlockEntity?) {
        if (adUnlockEntity == null) return
        val adUnitId = adConfigs.firstOrNull()?.adUnitId
        // With no ad unit configured, this call only refetches the config with loading shown,
        // which ends in the reload toast, so the user has to trigger the ad again.
        if (adUnitId.isNullOrEmpty()) {
            getRewardAdConfig(true)
        } else {
            request({
                repository.service.createAdSession(
                    CreateAdSessionReq(
                        adUnitId,
                        adUnlockEntity.chapterId
                    )
                )
            }, {
                when (it.status) {
                    1 -> {
                        // A status-1 response without a session id publishes nothing.
                        it.adSessionId?.let { sessionId -> adSessionIdData.value = sessionId }
                    }
                    2 -> {
                        val adUnlockDetail = it.adUnlockDetail
                        // The unlock is applied to the same entity that was passed in, and then
                        // that entity is republished so the player can play the returned URL until
                        // the expiry time.
                        if (adUnlockDetail != null) {
                            // 更新每日免广告集数
                            detailData.value?.currentAdEpisodesPerDay =
                                adUnlockDetail.currentAdEpisodesPerDay
                            adUnlockEntity.playUrl = adUnlockDetail.playUrl
                            adUnlockEntity.expireTime = adUnlockDetail.unlockExpireTime
                            adUnlockData.value = adUnlockEntity
                        }
                    }
                    3 -> {
                        val desc = it.exceedsLimitDesc
                        if (desc != null) {
                            rewardMessageData.value = desc
                        }
                    }
                }
            }, showLoading = true)
        }
    }

    /**
     * 获取弹幕数据，仅开启弹幕时获取
     */
    fun getDanmakuData(chapterId: Long) {
        val value = detail.value
        // Danmaku is skipped only when the detail has loaded with barrage off; before the detail
        // arrives it is still fetched.
        if (value != null && !value.openBarrage) {
            logError("Not need to get danmaku data")
            return
        }

        request({
            repository.getDanmakuList(chapterId)
        }, { data ->
            danmakuTextData.value = Pair(chapterId, data)
        })
    }

    /**
     * 滚动到某一集剧集
     * @param chapterId 剧集ID，为0时滚动到第一集
     */
    fun scrollToChapter(chapterId: Long, scroll: Boolean) {
        // Chapter id 0 gives index 0. A chapter missing from the list gives indexOfFirst's -1. A
        // detail that has not loaded yet gives null, which unboxIntOrZero then handles.
        val index = if (chapterId != 0L) {
            detailData.value?.chapters?.indexOfFirst {
                it.chapterId == chapterId
            }.unboxIntOrZero()
        } else 0
        // postValue lets this be called off the main thread; the pair arrives on the main thread
        // afterwards.
        scrollPositionData.postValue(Pair(index, scroll))
    }

    /**
     * 上报激励广告状态，用户获得奖励时解锁
     */
    fun reportRewardAdState(adUnlockEntity: AdUnlockEntity?, type: Int) {
        if (adUnlockEntity == null) return
        val sessionId = adUnlockEntity.sessionId ?: return
        // Only type 2 counts as the reward event, so only that report shows loading and can unlock
        // the chapter; other types are reported and their results ignored.
        val isUserRewarded = type == 2
        request({
            repository.service.reportAdEvent(
                sessionId,
                type
            )
        }, {
            // A reward response without a play URL leaves the chapter locked.
            if (isUserRewarded && it != null && !it.playUrl.isNullOrEmpty()) {
                // 更新每日免广告集数
                detailData.value?.currentAdEpisodesPerDay = it.currentAdEpisodesPerDay
                adUnlockEntity.playUrl = it.playUrl
                adUnlockEntity.expireTime = it.unlockExpireTime
                adUnlockData.value = adUnlockEntity
            }
        }, showLoading = isUserRewarded)
    }

    /**
     * 自动购买剧集
     */
    fun autoPayChapter(
        bean: ChapterBean,
        position: Int,
        fromDialog: Boolean = false
    ) {
        // Does nothing until a detail has loaded, because the price bookkeeping below changes that
        // detail.
        val info = detailData.value ?: return

        request({
            walletRepo.payChapters(
                1,
                dramaId,
                bean.chapterId,
                null
            )
        }, {
            info.run {
                // The remaining total never goes below zero: a total of 30 with a chapter price of
                // 50 gives 0, not -20.
                totalPrice = (totalPrice - bean.price).coerceAtLeast(0)
                bean.resetPay()
                // The play URL comes from the first element only when the result is a list whose
                // first item is a PayChapterResultBean; otherwise it becomes null.
                bean.playUrl = ((it as? List<*>)?.firstOrNull() as? PayChapterResultBean)?.playUrl
            }
            // 刷新UI
            showToast(R.string.purchase_success)
            // A purchase started from the dialog reports its result keyed by chapter id; an
            // automatic purchase reports it keyed by list position.
            if (fromDialog) {
                purchaseDialogData.value = Pair(first = true, second = bean.chapterId)
            } else {
                autoBuyResultData.value = Pair(first = true, second = position)
            }
        }, PlayerErrorHandler(fromDialog, this, bean, position), showLoading = true)
    }

    /**
     * 获取剧集详情
     */
    fun getDetail(isLoading: Boolean) {
        val entity = video
        // Only the first call with entry data builds the placeholder, so the player can show the
        // tapped chapter before the server replies.
        if (isFirstLoad && entity != null) {
            // 仅当首次加载时，才直接组装数据
            isFirstLoad = false
            isDataReady = true
            // 根据剧集数量组装占位数据，仅传入的剧集有内容
            entity.run {
                // Inside run, names such as chapterId refer to the VideoEntity's properties, not
                // this view model's.
                val chapter = ChapterBean(
                    chapterId = chapterId,
                    chapterName = chapterName,
                    cover = chapterCover,
                    subtitleUrl = subtitleUrl,
                    playUrl = playUrl,
                    isHorizontal = isHorizontal,
                    isLike = isLike,
                    likeCount = likeCount,
                    commentCount = commentCount
                )

                val chapters = arrayListOf<ChapterBean>()
                // Example: seriesCount 5 and transPosition 2 give [empty, empty, chapter, empty,
                // empty]. A transPosition outside that range leaves every slot empty.
                for (i in 0 until seriesCount) {
                    if (i == transPosition) {
                        chapters.add(chapter)
                    } else {
                        chapters.add(ChapterBean())
                    }
                }

                detailData.value = SeriesDetailBean(
                    seriesId = seriesId,
                    seriesName = seriesName,
                    isCollect = isCollect,
                    openBarrage = openBarrage,
                    chapterId = chapterId,
                    playProgress = playProgress,
                    chapters = chapters
                ).apply {
                    // this@run is needed here because inside apply the same names would resolve to
                    // the new bean's own fields.
                    this.seriesCount = this@run.seriesCount
                    this.transPosition = this@run.transPosition
                }
            }
        }

        // The server fetch always runs, including right after the placeholder was published, and
        // its result replaces the whole detail.
        request({
            repository.service.getSeries(dramaId, AppUtils.getAppLanguageTag())
        }, {
            // 当前的剧集ID
            val detailChapterId = it.chapterId
            // The server's chapter is adopted only when no chapter has been chosen yet.
            if (chapterId == 0L && detailChapterId != null) {
                chapterId = detailChapterId
            }

            // 从列表进入时，定位传入剧集的下标，并设置播放剧集与进度
            entity?.run {
                // The chapter id here is the entry's own. If the list is null or does not contain
                // it, transPosition becomes -1 and the server's chapter and progress are kept.
                val index = it.chapters?.indexOfFirst { item ->
                    item.chapterId == chapterId
                } ?: -1
                it.transPosition = index
                if (it.transPosition >= 0) {
                    this@PlayerViewModel.chapterId = chapterId
                    it.chapterId = chapterId
                    it.playProgress = playProgress
                }
            }
            video = null

            it.setServerApiData()
            it.seriesCount = it.chapters?.size.unboxIntOrZero()
            // 是否有广告解锁
            it.unlockByAd = it.chapters?.any { item -> item.isAdPaid } == true
            isDataReady = true
            // isDataReady is set before publishing so that saveCurrentVideo, if observers trigger
            // it, already accepts the new detail.
            detailData.value = it
        }, { e0_2(this, 2)(it) }, isLoading)
    }

    /**
     * Reloads the series detail (after login or a VIP purchase). Before the first detail has come
     * (an account or VIP event held from before the screen opened) the load under way stands for
     * it: a second one would come back after the first had taken chapterId, and go to episode 1.
     */
    fun refreshData(isLoading: Boolean) {
        if (detailData.value != null) getDetail(isLoading)
    }

    /**
     * 不喜欢当前剧集
     */
    fun dislike() {
        request({
            repository.service.addLoseInterest(dramaId)
        }, {
            showToast(R.string.action_success)
            // Code 1 in buyResult means the dislike succeeded.
            buyResultData.value = Pair(first = 1, second = true)
        }, showLoading = true)
    }

    /**
     * 保存弹窗按钮事件
     */
    fun applySettings(
        isAutoBuy: Boolean? = null,
        openBarrage: Boolean? = null
    ) {
        // A setting that is not passed is resent with its current value. Auto-buy falls back to
        // false, while the barrage setting can stay null.
        val isAutoBuyReq = isAutoBuy ?: detail.value?.autoBuy ?: false
        val openBarrageReq = openBarrage ?: detail.value?.openBarrage
        request({
            repository.service.setSeriesSetting(
                EditSeriesSettingsReq(dramaId, isAutoBuyReq, openBarrageReq)
            )
        }, {
            // Only the settings that were passed are written back and announced, as code 2 for
            // auto-buy and 3 for barrage. The toast appears only when auto-buy is switched off.
            if (isAutoBuy != null) {
                if (!isAutoBuy) {
                    showToast(TheaterR.string.auto_pay_closed)
                }
                detail.value?.autoBuy = isAutoBuy
                buyResultData.value = Pair(first = 2, second = true)
            }
            if (openBarrage != null) {
                detail.value?.openBarrage = openBarrage
                buyResultData.value = Pair(first = 3, second = true)
            }
        })
    }

    /**
     * 发送弹幕
     */
    fun postDanmaku(chapterId: Long, time: Long, content: String?) {
        // Empty or null text is never sent.
        if (content.isNullOrEmpty()) return
        request({
            repository.service.addBarrage(PostDanmakuReq(chapterId, content, time))
        }, {
            // The posted danmaku is published built from the server response plus the local text
            // and time.
            danmakuData.value = DanmakuBean(it, content, time)
        })
    }

    /**
     * 获取原生广告配置
     */
    fun getNativeAdConfig() {
        request({
            repository.service.getAdCommentConfig(4)
        }, {
            if (it != null) {
                adConfigData.value = it
            }
        })
    }

    /**
     * 获取激励广告配置
     */
    fun getRewardAdConfig(showLoading: Boolean = false) {
        request({
            repository.service.getAdCommentConfig(5)
        }, {
            if (it != null) {
                adConfigs = it
            }

            // The toast appears only on the loading path, which is the one getAdSession uses when
            // it had no ad unit.
            if (showLoading) {
                showToast(R.string.reload_ad)
            }
        }, showLoading = showLoading)
    }

    /**---------------------------Save Play Current Video----------------------------*/
    fun saveCurrentVideo(position: Int, bean: ChapterBean?) {
        // Records nothing for a chapter without a play URL, before any detail exists, or when no
        // real data has loaded.
        if (bean == null || bean.playUrl.isNullOrEmpty()) return
        val series = detailData.value ?: return
        // 加载失败，退出播放时，不记录播放视频
        if (!isDataReady) return
        // Fills the same fields that getDetail's first load reads from a VideoEntity, with the
        // list position as transPosition.
        TrackSelectionHelper.currentVideo = VideoEntity(
            seriesId = series.seriesId,
            seriesName = series.seriesName,
            seriesCount = series.seriesCount,
            isCollect = series.isCollect,
            openBarrage = series.openBarrage,
            chapterId = bean.chapterId,
            chapterName = bean.chapterName,
            chapterCover = bean.cover,
            playUrl = bean.playUrl,
            subtitleUrl = bean.subtitleUrl,
            isHorizontal = bean.isHorizontal,
            isLike = bean.isLike,
            likeCount = bean.likeCount,
            commentCount = bean.commentCount,
            transPosition = position
        )
    }

}
