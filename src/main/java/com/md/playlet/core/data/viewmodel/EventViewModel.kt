/*
 * Collects the app-wide events as MutableLiveData fields that one screen sets and other screens
 * observe, so senders and receivers never refer to each other. LiveData keeps its last value, so
 * an observer that subscribes later still receives the most recent event. totalProgress is a plain
 * field: changing it notifies nobody, and readers must fetch it themselves.
 */
package com.md.playlet.core.data.viewmodel

import android.content.res.Configuration
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.config.PayResult
import ads.config.RechargeResult
import ads.config.SeriesDanmakuState
import ads.config.SystemBarsEntity
import ads.config.VideoActionEntity
import com.md.playlet.core.model.bean.theater.TagBean

/**
 * App-wide events, one instance for the whole app (ApiComponent provides it as a singleton and
 * f0_2.b() hands out the same instance).
 */
class EventViewModel : ViewModel() {

    /** The login state changed: true when a user is logged in. */
    @JvmField
    val accountRefreshEventLiveData = MutableLiveData<Boolean>()

    /** Set on error code 40002. */
    @JvmField
    val tokenInvalidEvent = MutableLiveData<Boolean>()

    /** A main tab index to switch to. */
    @JvmField
    val indexEvent = MutableLiveData<Int>()

    /** The configuration of the activity in front, set on every configuration change. */
    @JvmField
    val configEvent = MutableLiveData<Configuration>()

    /** The sleep timer mode of the player. */
    @JvmField
    val timingEvent = MutableLiveData<Any>()

    /** Asks the recommend feed to reload. */
    @JvmField
    val recommendRefreshEvent = MutableLiveData<Any>()

    /** A picked or cropped image: the requester's key and the image. */
    @JvmField
    val resultEvent = MutableLiveData<Pair<String?, Uri?>>()

    /** Status and navigation bar heights. */
    @JvmField
    val systemBarsInsets = MutableLiveData<SystemBarsEntity>()

    /** Asks the welfare page to reload. */
    @JvmField
    val welfareRefreshEvent = MutableLiveData<Any>()

    /** Like, collect and delete actions on videos. */
    @JvmField
    val videoActions = MutableLiveData<ArrayList<VideoActionEntity>>()

    /** The danmaku switch of a series changed. */
    @JvmField
    val danmakuStateEvent = MutableLiveData<SeriesDanmakuState>()

    /** Episodes were bought. */
    @JvmField
    val payResultEvent = MutableLiveData<PayResult>()

    /** A recharge or VIP purchase ended. */
    @JvmField
    val rechargeResult = MutableLiveData<RechargeResult>()

    /** A category tag was picked. */
    @JvmField
    val countEvent = MutableLiveData<TagBean>()

    /** A tag id to select in the theater tabs. */
    @JvmField
    val progressState = MutableLiveData<Int>()

    /** Wallet messages. */
    @JvmField
    val messageEvent = MutableLiveData<Any>()

    /** A page title. */
    @JvmField
    val refreshEvent = MutableLiveData<String>()

    /** Dim level of the player behind a bottom sheet: alpha, slide progress, animate. */
    @JvmField
    val gestureEvent = MutableLiveData<Triple<Float, Float, Boolean>>()

    /** Height taken by the player above a bottom sheet. */
    @JvmField
    var totalProgress: Int = 0

    /**
     * postValue works from any thread and delivers on the main thread. When several posts come
     * before delivery, only the last arrives, so some drag steps can be skipped. The defaults make
     * postGesture(alpha) an animated dim with zero progress.
     */
    fun postGesture(alpha: Float, progress: Float = 0f, animate: Boolean = true) {
        gestureEvent.postValue(Triple(alpha, progress, animate))
    }
}
