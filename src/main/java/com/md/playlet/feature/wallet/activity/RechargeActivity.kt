/*
 * Runs the recharge and subscription screen: a vertical list of VIP subscription items sits above
 * a grid of coin goods. Both lists are filled from RechargeViewModel LiveData, which is observed
 * in initListeners after initObservers starts the recharge-info and ad-config requests. Purchases
 * go through the injected BillingManager, which is tied to this activity's lifecycle and reports a
 * pending purchase back through an ActivityHolder. A pending purchase reloads data, shows the
 * retry bar and a continue-order dialog, and refreshes the view model's payVip flag from
 * MmkvStore. Window insets are applied to a top spacer view and to the root's bottom padding.
 */
package com.md.playlet.feature.wallet.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.v0_2
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.media3.common.u0_2
import androidx.media3.exoplayer.analytics.s_2
import androidx.media3.exoplayer.analytics.t_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.purchase.GoodsBean
import com.chad.library.adapter4.BaseQuickAdapter
import billing.BillingManager
import com.afollestad.materialdialogs.MaterialDialog
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.showConfirmDialog
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.theater.dialog.UiStateHandler
import com.md.playlet.feature.wallet.R
import com.md.playlet.feature.wallet.adapter.RechargeAdapter
import com.md.playlet.feature.wallet.adapter.VipSubscribeAdapter
import com.md.playlet.feature.wallet.databinding.ActivityRechargeBinding
import com.md.playlet.feature.wallet.viewmodel.RechargeViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.storage.MmkvStore
import javax.inject.Inject

@AndroidEntryPoint
class RechargeActivity : Hilt_RechargeActivity<ActivityRechargeBinding, RechargeViewModel>() {

    override val viewModel: RechargeViewModel by viewModels()
    lateinit var vipAdapter: VipSubscribeAdapter
    lateinit var mAdapter: RechargeAdapter
    @Inject
    lateinit var paymentHelper: BillingManager
    /**
     * Holds at most one continue-order dialog, because onPaymentPending dismisses the old one
     * before storing the new one.
     */
    @JvmField
    var dialog: MaterialDialog? = null
    val lazyValue by lazy(RechargeActivityDpProvider())

    // inflated through the binding's static inflate(LayoutInflater)
    override val contentBinding: ActivityRechargeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRechargeBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRechargeBinding
    }

    val isFitsSystemWindows = false

    override fun isMainActivity() = true

    override fun isHomePage() = true

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.run {
            rvVipList.run {
                vipAdapter = VipSubscribeAdapter(activity).also { adapter = it }
                val listener = s_2(contentBinding,this@RechargeActivity)
                vipAdapter.setOnItemClickListener(listener)
                val decoration = LinearItemDecoration(LinearItemDecoration.Builder().apply {
                    isSpace = true
                    dividerSize = 12.dpToPx()
                })
                removeItemDecoration(decoration)
                addItemDecoration(decoration)
            }
            recyclerView.run {
                val smallestScreenDpi = activity.resources.configuration.smallestScreenWidthDp
                // A smallest width of 600dp or more gives 4 columns, and anything below gives 2: a
                // 411dp phone gets 2 columns and an 800dp tablet gets 4.
                layoutManager = GridLayoutManager(activity, if (smallestScreenDpi >= 600) 4 else 2, RecyclerView.VERTICAL, false)
                mAdapter = RechargeAdapter().also { adapter = it }
                val decoration = GridItemDecoration(GridItemDecoration.Builder().apply {
                    isSpace = true
                    dividerSize = 13.dpToPx()
                })
                removeItemDecoration(decoration)
                addItemDecoration(decoration)
                val listener = t_2(3, contentBinding,this@RechargeActivity)
                // t_2 also serves adapters of other item types, so its listener type is widened.
                @Suppress("UNCHECKED_CAST")
                mAdapter.setOnItemClickListener(listener as BaseQuickAdapter.OnItemClickListener<GoodsBean>)
            }
            rootContainer.setOnScrollChangeListener(u0_2(this@RechargeActivity))
        }
        paymentHelper.registerLifecycle(this)
        // The holder forwards a pending purchase to onPaymentPending, which updates the retry bar
        // and dialog on this screen.
        paymentHelper.activityHolder = object : BillingManager.ActivityHolder(this) {
            override fun onPendingPurchase() {
                onPaymentPending()
            }
        }
    }

    /**
     * A pending purchase ends the trade's loading, and the retry bar is shown so the order can be
     * continued later.
     */
    private fun onPaymentPending() {
        onLoadData()
        setRetryVisible(true)
        dialog?.dismiss()
        dialog = showConfirmDialog(title = R.string.continue_confirm_order_title.getStringCompat(),
            positiveText = R.string.go_on.getStringCompat(), positiveAction = androidx.work.impl.i(this, 2))
        // Read with a default of false, so payVip becomes false when the key was never stored.
        viewModel.payVip = MmkvStore.getBoolean("key_pay_vip_goods", false)
    }

    // top space
    override fun onTopInsetApplied(topInset: Int) {
        contentBinding.topSpace.updateConstraintParams(RechargeHeightSetter(topInset))
    }

    // bottom space
    override fun onBottomInsetApplied(bottomInset: Int) {
        // Bottom padding is 10dp converted to pixels plus the bottom inset, so content always keeps a
        // 10dp gap above that space.
        contentBinding.root.setPadding(0, 0, 0, 10.dpToPx() + bottomInset)
    }

    override fun initObservers() = viewModel.run {
        titleBarLayout.setTitle(title = R.string.recharge_subscribe)
        // Both requests start here, and their results arrive later through the LiveData observed
        // in initListeners.
        getRechargeInfo()
        getAdConfig()
    }

    override fun initListeners() = viewModel.run {
        // Each LiveData result is passed to its own callback object built around this activity:
        // coinItem, vipItem, rechargeInfo, recommendConfig and tradeResult each have one.
        coinItem.observe(this@RechargeActivity, Observer(s0_2(this@RechargeActivity, 4)::invoke))
        vipItem.observe(this@RechargeActivity, Observer(r0_2(this@RechargeActivity, 3)::invoke))
        rechargeInfo.observe(this@RechargeActivity, Observer(t0_2(this@RechargeActivity, 3)::invoke))
        recommendConfig.observe(this@RechargeActivity, Observer(androidx.compose.runtime.u0_2(this@RechargeActivity, 3)::invoke))
        tradeResult.observe(this@RechargeActivity, Observer(v0_2(this@RechargeActivity, 2)::invoke))
        // Configuration changes come from the shared eventViewModel, not from this screen's view
        // model.
        eventViewModel.configEvent.observe(this@RechargeActivity, Observer(UiStateHandler(this@RechargeActivity, 2)))
    }

    fun setRetryVisible(isVisible: Boolean) {
        // Hiding only changes visibility, so the click listener set earlier stays on tvRetry.
        contentBinding.clRetry.isVisible = isVisible
        if (isVisible) {
            contentBinding.tvRetryTitle.isSelected = true
            // Each time the bar is shown, a new RechargeActivityClickListener replaces the
            // previous one.
            contentBinding.tvRetry.setOnClickListener(RechargeActivityClickListener(this))
        }
    }
}
