/*
 * Routes taps in the purchased list by each item's status. Statuses 1 and 3 open the theater
 * player for the series, status 2 opens the taken-down screen with the series id under "key_id",
 * and any other status does nothing. The companion helper does the launch and returns early on a
 * null intent.
 */
package com.md.playlet.feature.wallet.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.wallet.adapter.MyPurchasedAdapter
import com.safedk.android.utils.Logger
import app.purchase.PurchasedBean

/**
 * 已购列表点击事件监听器
 *
 * @param adapter 适配器
 * @param activity 我的已购界面
 */
class MyPurchasedClickListener(
    private val adapter: MyPurchasedAdapter,
    private val activity: MyPurchasedActivity
) :
    BaseQuickAdapter.OnItemClickListener<PurchasedBean> {
    companion object {

        /**
         * 安全地启动指定的Activity。
         *
         * @param context 用于启动Activity的Context，通常是一个Activity实例。不能为null。
         * @param intent 包含启动Activity所需的信息的Intent对象。如果为null，则函数不执行任何操作。
         */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when nothing is
            // launched.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }

    }

    override fun onClick(
        quickAdapter: BaseQuickAdapter<PurchasedBean, *>,
        view: View, position: Int
    ) {
        adapter.apply {
            getItem(position)?.let {
                when (it.status) {
                    1, 3 -> onWatchClicked(it)

                    2 -> onDetailsClicked(it)
                }
            }
        }
    }

    /**
     * 启动播放器
     *
     * @param data 逻辑数据
     */
    private fun onWatchClicked(data: PurchasedBean?) {
        // A null bean passes a null series id on to the router.
        Router.openTheaterPlayerWithDefaults(
            activity.activity, data?.seriesId
        )
    }

    /**
     * 启动已下架页面
     *
     * @param data 逻辑数据
     */
    private fun onDetailsClicked(data: PurchasedBean?) {
        activity.activity.apply {
            try {
                // SINGLE_TOP keeps a second copy of the taken-down screen from stacking when it is
                // already on top; Android hands the new intent to the existing one instead.
                startActivitySafely(
                    this, Intent(
                        this, MyPurchasedTakenDownActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("key_id", data?.seriesId)
                )
            } catch (e: ActivityNotFoundException) {
                // A missing target activity is only logged, and only when the exception has a
                // message; the tap then has no visible effect.
                e.message?.let { logDebug(it) }
            }
        }
    }
}
