/*
 * Renders the account "mine" screen: user info, balance, VIP status, a pager of tabs and a
 * pull-to-refresh header, all driven by MineViewModel LiveData. initView registers observers,
 * initData wires click listeners and the pager, and onVisible asks the view model for fresh user,
 * balance and VIP data, whose results reach the views through those observers. onResume shows or
 * hides a notification-permission prompt. updateVipButton sets the VIP button text and visibility
 * from a status type.
 */
package com.md.playlet.feature.account.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.work.impl.model.u0_2
import androidx.work.impl.model.v0_2
import androidx.work.impl.model.w0_2
import com.blankj.utilcode.util.Utils
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.model.entity.MineTab
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.R as AccountR
import com.md.playlet.feature.account.activity.AccountClickListener
import com.md.playlet.feature.account.activity.DelegatingClickListener
import com.md.playlet.feature.account.adapter.MineTabAdapter
import com.md.playlet.feature.account.databinding.FragmentMineBinding
import com.md.playlet.feature.account.databinding.ViewStubOpenNotificationBinding
import com.md.playlet.feature.account.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import listener.PurchasedClickListener
import app.storage.MmkvStore

@AndroidEntryPoint
class MineFragment :
    Hilt_MineFragment<FragmentMineBinding, MineViewModel>() {

    override val viewModel: MineViewModel by viewModels()
    lateinit var adapter: MineTabAdapter
    @JvmField
    var selectedTabIndex = 0
    /**
     * One instance is created per fragment and reused as the recharge button's listener.
     */
    private val multiActionClickListener =
        MultiActionClickListener(this, 0)
    var renewDialog: DialogFragment? = null

    /**
     * Calls the binding's static inflate(LayoutInflater) through reflection; invoke gets a null
     * receiver because the method is static.
     */
    override fun createBinding(): FragmentMineBinding =
        FragmentMineBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentMineBinding

    override fun setupArguments() {
        // Replaces the shared login-type set with exactly {1, 2, 3}, dropping whatever it held
        // before.
        UserManager.loginTypes.apply {
            clear()
            addAll(hashSetOf(1, 2, 3))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Each observer uses this fragment as lifecycle owner, so updates stop while the fragment
        // is not active; every handler is built with the fragment so it can update the bound
        // views.
        f0_2.b().systemBarsInsets.observe(this, androidx.room.e(this, 1)::invoke)
        viewModel.tabsLive.observe(this, u0_2(this, 1)::invoke)
        viewModel.userInfoLive.observe(this, v0_2(this, 1))
        viewModel.balanceLive.observe(this, BalanceChangedHandler(this))
        viewModel.vipInfoLive.observe(this, androidx.room.g_2(this, 3)::invoke)
        viewModel.vipCoinLive.observe(this, w0_2(this, 1))
    }

    override fun afterViewCreated() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.apply {
            ivMessage.setOnClickListener(ShowDialogClickListener())
            ivMyPurchased.setOnClickListener(PurchasedClickListener(this@MineFragment, 1))
            ivMoreAction.setOnClickListener(SettingsClickListener())
            ivUser.setOnClickListener(MineFragmentClickListener(this@MineFragment))
            tvLogin.setOnClickListener(MineSecondaryClickListener(this@MineFragment))
            tvWallet.setOnClickListener(AccountClickListener(this@MineFragment, 1))
            tvOpenVip.setOnClickListener(DelegatingClickListener(this@MineFragment, 1))
            tvRecharge.setOnClickListener(multiActionClickListener)

            // 初始化 ViewPager2
            adapter = MineTabAdapter(this@MineFragment)
            // The adapter is created with the fragment, so its pages follow the fragment's
            // lifecycle.
            viewPager.adapter = adapter
            appBarLayout.addOnOffsetChangedListener(MineOffsetChangedListener(this@MineFragment))

            val swipeRefreshLayout = refreshLayout
            swipeRefreshLayout.setColorSchemeColors(
                0xFF0099CC.toInt(),   // 蓝色
                0xFFFF4444.toInt(),   // 红色
                0xFF669900.toInt(),   // 绿色
                0xFFAA66CC.toInt(),   // 紫色
                0xFFFF8800.toInt()    // 橙色
            )
            // The spinner scales in and moves from 80 dp to 130 dp below the top of the layout
            // while pulling.
            swipeRefreshLayout.setProgressViewOffset(true, 80.dpToPx, 130.dpToPx)
            // The callback decides whether the content can still scroll up, which controls whether
            // a pull starts a refresh.
            swipeRefreshLayout.setOnChildScrollUpCallback(MineScrollUpCallback(this@MineFragment))
            swipeRefreshLayout.setOnRefreshListener(MineRefreshListener(swipeRefreshLayout, this@MineFragment))

            tvEdit.setOnClickListener(com.google.android.material.search.i(this@MineFragment, 1))

        }
    }

    override fun onPause() {
        super.onPause()
        val shimmerFrameLayout = binding.shimmerLayout
        // Stopping is skipped when no shimmer runs; otherwise the started flag is reset and the
        // view is redrawn without the effect.
        if (!shimmerFrameLayout.isShimmerStarted) {
            // 未显示时无需停止
            return
        }
        // 停止闪光动画
        shimmerFrameLayout.apply {
            stopShimmer()
        }
        shimmerFrameLayout.isShimmerStarted = false
        shimmerFrameLayout.invalidate()
    }

    override fun onResume() {
        super.onResume()
        if (!NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()) {
            val lastNotificationTime = MmkvStore.getLong("key_notify_open_notification_mine")
            // Drops the milliseconds part, e.g. 1700000123456 becomes 1700000123000.
            val currentTime = System.currentTimeMillis() / 1000 * 1000

            // 3 × 24 × 3600 × 1000 = 259200000, so the prompt appears again only after at least
            // three days since the stored time.
            if (currentTime - lastNotificationTime >= 259200000) { // 3 天对应的毫秒数
                val viewStub = binding.viewStubNotification
                // Making a ViewStub visible inflates its layout, so the prompt's views exist
                // before they are bound below.
                viewStub.visibility = View.VISIBLE

                // Binds against the root view, whose hierarchy contains the views inflated from
                // the stub.
                val viewStubBinding = ViewStubOpenNotificationBinding.bind(binding.root)
                viewStubBinding.apply {
                    tvOpen.setOnClickListener(AppSettingsClickListener())
                    ivClose.setOnClickListener(MineNotificationClickListener(this@MineFragment, 0))
                }
            }
        } else {
            val viewStub = binding.viewStubNotification
            // Runs only when the prompt is showing, so the channel is created once the user has
            // just turned notifications on.
            if (viewStub.visibility == View.VISIBLE) {
                viewStub.visibility = View.GONE

                // 创建通知渠道
                if (Build.VERSION.SDK_INT >= 26) {
                    val app = AppGlobals.getApp()
                    val channelId = app.getString(R.string.msg_notification_channel_id)
                    val notificationManager = NotificationManagerCompat.from(app)
                    val name = app.getString(R.string.msg_notification_channel_name)
                    notificationManager.createNotificationChannel(androidx.browser.trusted.g_2.a(channelId, name))
                }
            }
        }
    }

    override fun onRetry() {
        // Resets the tabs to collect, like and history with positions 1, 2 and 3.
        viewModel.tabs.value = arrayListOf<MineTab>(
            MineTab(
                AccountR.string.my_collect.getStringCompat(),
                1
            ),
            MineTab(
                AccountR.string.my_like.getStringCompat(),
                2
            ),
            MineTab(
                AccountR.string.my_history.getStringCompat(),
                3
            ),
        )
    }

    override fun onVisible() {
        // The three requests are issued together; their results come back through the observers
        // set in initView.
        viewModel.apply {
            getUserData()
            getBalanceData()
            getUserVipData()
        }
    }

    override fun onDetached() {
        // 获取当前选中标签页的位置
        val currentTabPosition = binding.viewPager.currentItem
        // 更新 badgeCount 的值
        val updatedTab = viewModel.tabs.value?.getOrNull(currentTabPosition)
        // getOrNull yields null when the tab list is null or the page index is outside it, and
        // null is then stored as the badge count.
        viewModel.badgeCount.value = updatedTab?.position
    }

    /**
     * Type 0 shows the open title with a point count, type 1 shows the renew text, type 2 hides
     * the button and any other type clears the text but leaves visibility unchanged.
     */
    fun updateVipButton(type: Int, points: Float?) {
        // toInt truncates toward zero, e.g. 12.7f gives 12; with no points the VIP gift coin is
        // used, or 0 when that is absent.
        val newPoints = if (points != null) {
            points.toInt()
        } else {
            viewModel.vipInfoLive.value?.giftCoin?.toInt().unboxIntOrZero()
        }

        val vipButtonText = when (type) {
            0 -> AccountR.string.vip_open_title.formatString(newPoints)
            1 -> AccountR.string.vip_renew_vip.getStringCompat()
            else -> null
        }

        binding.apply {
            tvOpenVip.text = vipButtonText
            tvOpenVip.isGone = type == 2
        }
    }
}
