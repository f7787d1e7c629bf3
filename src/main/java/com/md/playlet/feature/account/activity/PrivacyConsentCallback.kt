/*
 * Handles a result delivered to one of three screens, with kind choosing the branch. Kind 0 casts
 * the activity to SettingsActivity and kind 1 to PlayerActivity; for both, the result must be an
 * Int and only the value 1 acts. Any other kind casts to MainActivity and reads the result as a
 * Boolean consent flag. A true flag removes the bottom padding, closes the privacy dialog, starts
 * the ad SDK, sets up app open ads, and then turns on AppMetrica sending and device info
 * collection. A false flag shows the privacy dialog once. A kind that does not match the
 * activity's real class throws at the cast.
 */
package com.md.playlet.feature.account.activity

import ads.max.AppOpenAdHolder
import ads.max.AppOpenAdLoadTask
import ads.max.MaxSdkManager
import ads.AppOpenAdState
import ads.AppOpenAdTimerTask
import com.google.android.gms.internal.ads.ey0
import com.google.android.gms.internal.ads.qo1
import com.md.playlet.MainActivity
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.base.BaseActivity
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.feature.theater.activity.ActionSupplier
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.PrivacyPolicyDialog
import ads.config.AdEntity
import io.appmetrica.analytics.AppMetrica
import java.util.Timer

// Result callback shared by several screens; kind selects the screen it belongs to.
class PrivacyConsentCallback(val activity: BaseActivity<*, *>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val settingsActivity = activity as SettingsActivity
                // A result of any type other than Int throws here. An Int other than 1 leaves the
                // settings screen unchanged.
                if (p1 as Int == 1) {
                    settingsActivity.viewModel.onConfirmed()
                }
            }

            1 -> {
                val playerActivity = activity as PlayerActivity
                if (p1 as Int == 1) {
                    // Only a result of 1 reaches LoginGuard.requireLogin. It is passed an
                    // ActionSupplier built for this player screen with code 0.
                    LoginGuard.requireLogin(ActionSupplier(playerActivity, 0))
                }
            }

            else -> {
                val mainActivity = activity as MainActivity
                val result = p1 as Boolean
                logWarn("MainCheck, Privacy policy consent status: $result")
                // Without consent the root keeps the bottom inset as bottom padding. After consent the
                // padding drops to zero.
                val paddingBottom = if (result) {
                    0
                } else {
                    mainActivity.bottomInset
                }
                mainActivity.contentBinding.root.setPadding(0, 0, 0, paddingBottom)

                if (result) {
                    // The privacy dialog was displayed, close it now.
                    mainActivity.privacyPolicyDialog?.dismiss()
                    // If an app open ad is already showing, its existing manager is reused and
                    // only its callback is swapped. Otherwise initAds starts ads from the
                    // beginning.
                    // The ad SDK starts once consent is given; an app open ad loads when it is up.
                    MaxSdkManager.initialize(mainActivity)
                    // Reattaching needs AppOpenAdState to hold a manager. When isShowing is true
                    // but the manager is null, nothing ad related runs and the analytics steps
                    // below still follow.
                    if (AppOpenAdState.isShowing) {
                        val callback = qo1(mainActivity)
                        val manager = AppOpenAdState.appOpenAdManager
                        if (manager != null) {
                            val bean = AppOpenAdState.appOpenAd
                            manager.callback = callback
                            logVerbose("Ad bean: $bean")
                            // A reload runs only when the showing ad's bean has advertiser 1. A
                            // null bean or any other advertiser goes to skipLoad instead.
                            if (bean != null && bean.advertiser == 1) {
                                manager.adHolder = AppOpenAdHolder(null)
                                // The previous timer is cancelled before it is replaced, so two
                                // timer tasks cannot run for the same manager. The new
                                // AppOpenAdTimerTask runs once, after 5000 ms.
                                manager.timer?.cancel()
                                val timer = Timer()
                                manager.timer = timer
                                timer.schedule(AppOpenAdTimerTask(manager), 5000L)
                                logInfo("AppOpenAd, start to load app open ad")
                                // The advertiser and adUnitId are copied from the showing ad's
                                // bean into a fresh entity. The manager and the holder share that
                                // same entity.
                                val adEntity = AdEntity(advertiser = bean.advertiser, adUnitId = bean.adUnitId, sceneType = 6)
                                manager.adEntity = adEntity
                                val holder = manager.adHolder
                                if (holder != null) {
                                    val listener = ey0(manager)
                                    holder.entity = adEntity
                                    holder.listener = listener
                                    // initialize was called just above, so the load goes through
                                    // runWhenInitialized instead of running straight away.
                                    MaxSdkManager.runWhenInitialized(AppOpenAdLoadTask(holder))
                                }
                            } else {
                                manager.skipLoad()
                            }
                        }
                    } else {
                        mainActivity.initAds()
                    }
                    // Analytics sending and advertising identifier tracking are switched on only
                    // in the consent branch.
                    AppMetrica.setDataSendingEnabled(true)
                    AppMetrica.setAdvIdentifiersTracking(true)
                    UserManager.collectDeviceInfo()

                } else {
                    // The null check stops a repeated false result from opening a second dialog.
                    // The stored dialog is also what the consent branch dismisses.
                    if (mainActivity.privacyPolicyDialog == null) {
                        val dialog = PrivacyPolicyDialog()
                        mainActivity.privacyPolicyDialog = dialog
                        dialog.showSheet(mainActivity.supportFragmentManager)
                    }
                }
            }
        }
    }
}
