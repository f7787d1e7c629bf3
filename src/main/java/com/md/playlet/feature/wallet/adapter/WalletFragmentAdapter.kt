/*
 * Supplies one wallet item fragment per tab and passes that tab's viewType under key_type in the
 * fragment's arguments.
 */
package com.md.playlet.feature.wallet.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.config.LabelEntity

/**
 * 钱包 tab Fragment适配器
 */
class WalletFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * This must be assigned before the pager asks for the item count, since reading an unset
     * lateinit property throws.
     */
    lateinit var tabs: Array<LabelEntity>

    override fun createFragment(position: Int): Fragment {
        val type = tabs[position].viewType
        val fragment = com.md.playlet.feature.wallet.fragment.WalletItemFragment()

        val bundle = Bundle()
        bundle.putInt("key_type", type)
        fragment.arguments = bundle

        return fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
