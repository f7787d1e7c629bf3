/*
 * Dispatches a one-argument event by kind, casting target and argument to the types each branch
 * needs. Kind 0 handles a login result by queueing a background VIP refresh before closing the
 * login screen. Kind 1 copies a danmaku on/off state into the recommend item on screen. Kind 2
 * formats the wallet balance, and kind 3 shows a blocked-account dialog once. Any other kind shows
 * a text message on a fragment.
 */
package com.md.playlet.feature.account.activity

import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.worker.FetchUserVipInfoWorker
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.fragment.BaseVmFragment
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.fragment.RecommendFragment
import com.md.playlet.feature.wallet.activity.WalletActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import ads.config.SeriesDanmakuState

class AccountEventCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as LoginActivity
                val it = p1 as Boolean
                if (it) {
                    // If the worker asks to retry, WorkManager waits exponentially longer between
                    // tries, starting from 10000 ms.
                    val request = OneTimeWorkRequest.Builder(FetchUserVipInfoWorker::class.java)
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            10000L,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                    WorkManager.getInstance(AppGlobals.getApp()).enqueue(request)
                    // The screen closes only on true; false leaves the user on the login screen.
                    activity.finish()
                }
            }
            1 -> {
                val fragment = target as RecommendFragment
                val it = p1 as SeriesDanmakuState
                val position = fragment.contentBinding?.viewPager?.currentItem.unboxIntOrZero()
                val adapter1 = fragment.adapter
                val item = adapter1?.getItem(position)
                // The state is applied only when the visible item is from the same series; events
                // for any other series are dropped.
                if (item != null && item.seriesId == it.seriesId) {
                    item.openBarrage = it.open
                    // The "danmaku" payload lets the adapter rebind just that part of the one
                    // item.
                    fragment.adapter?.notifyItemChanged(position, "danmaku")
                    if (it.open) {
                        // Danmaku data is fetched only when it is being turned on, never when it
                        // is turned off.
                        fragment.viewModel.getDanmakuData(item.chapterId)
                    }
                }
            }
            2 -> {
                val activity = target as WalletActivity
                val it = p1 as Double
                // Rounds half up to two places and drops a trailing ".00", so 12.5 shows as
                // "12.50" and 3.0 shows as "3".
                activity.contentBinding.tvBalance.text = BigDecimal(it).setScale(2, RoundingMode.HALF_UP).toString().removeSuffix(".00")
            }
            3 -> {
                val activity = target as BaseVmActivity
                // isFullScreen doubles as a guard so repeated events show only one dialog; the
                // dialog callback clears it and then finishes the activity.
                if (!activity.isFullScreen) {
                    activity.isFullScreen = true
                    Router.showCommonDialog(
                        activity.supportFragmentManager, R.string.account_blocked.getStringCompat(),
                        R.string.account_blocked_content.formatString(GlobalConfigManager.baseConfig?.supportEmail.toString()),
                        type = 1,
                        callback = {
                            activity.isFullScreen = false
                            activity.finish()
                        }
                    )
                }
            }
            else -> {
                val fragment = target as BaseVmFragment<*>
                val it = p1 as String
                fragment.showMessage(it)
            }
        }
    }
}
