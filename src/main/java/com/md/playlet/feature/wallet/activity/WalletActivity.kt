/*
 * Shows the wallet screen: a balance, a recharge button and a pager whose tabs are two record
 * labels. initObservers stores the labels in the view model, and initView builds the pager adapter
 * with no tabs. The mutableGoods observer then hands the labels to the adapter and refreshes it.
 * The balance observer fills the balance text, and each onResume reloads the balance.
 */
package com.md.playlet.feature.wallet.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.fragment.MultiActionClickListener
import com.md.playlet.feature.wallet.adapter.WalletFragmentAdapter
import com.md.playlet.feature.wallet.databinding.ActivityWalletBinding
import com.md.playlet.feature.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import ads.config.LabelEntity

/**
 * 钱包
 */
@AndroidEntryPoint
class WalletActivity : Hilt_WalletActivity<ActivityWalletBinding, WalletViewModel>() {

    override val viewModel: WalletViewModel by viewModels()

    /**
     * NONE skips locking, so binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWalletBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        titleBarLayout.setTitle(R.string.wallet)
        // Ids 0 and 1 pair with the charge and consume record strings; setting value directly must
        // happen on the main thread.
        viewModel.mutableGoods.value = arrayOf(
            LabelEntity(0, com.md.playlet.feature.wallet.R.string.record_of_charge.getStringCompat()),
            LabelEntity(1, com.md.playlet.feature.wallet.R.string.record_of_consume.getStringCompat())
        )
    }

    override val contentBinding: ActivityWalletBinding get() = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            //标题与ViewPager2的Tab
            pagerAdapter = WalletFragmentAdapter(activity).apply {
                // Starts empty, so the pager shows no pages until the mutableGoods observer
                // supplies the tabs.
                tabs = emptyArray()
            }
            viewPager.adapter = pagerAdapter
            //充值按钮
            tvRecharge.setOnClickListener(MultiActionClickListener(this@WalletActivity, 2))
        }
    }

    private var pagerAdapter: WalletFragmentAdapter? = null

    override fun isHomePage(): Boolean {
        return false
    }

    override fun isNotAccountInfo(): Boolean {
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        //监听导航条目列表的变化
        viewModel.mutableGoods.observe(this, {
            // Null until initView creates the adapter; the safe call skips any update that comes
            // before that.
            pagerAdapter?.apply {
                tabs = it
                // The whole tab array is replaced, so the pager is refreshed in full.
                notifyDataSetChanged()
            }
        })
        //监听账户余额的变化
        viewModel.balance.observe(this) {
            binding.tvBalance.text = it?.toString()
        }
    }

    override fun onTopInsetApplied(topInset: Int) {
        // The top inset itself becomes the space's height.
        binding.topSpace.updateConstraintParams(WalletHeightSetter(height = topInset))
    }

    /**
     * Reloading here refreshes the balance each time the screen returns to the foreground; the new
     * value reaches the view through the balance observer.
     */
    override fun onResume() {
        super.onResume()
        //加载账户余额
        viewModel.loadBalance()
    }

}
