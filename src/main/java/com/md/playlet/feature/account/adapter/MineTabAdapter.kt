/*
 * Gives ViewPager2 one MineItemFragment per MineTab, passing the tab's position under "key_type".
 */
package com.md.playlet.feature.account.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.model.entity.MineTab
import com.md.playlet.feature.account.fragment.MineItemFragment

class MineTabAdapter : FragmentStateAdapter {

    constructor(fragment: Fragment) : super(fragment)

    var tabs: List<MineTab>? = null

    /**
     * With tabs unset there are no pages.
     */
    override fun getItemCount(): Int = tabs?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        return MineItemFragment().apply {
            // A missing tab or position sends 0.
            arguments = bundleOf("key_type" to tabs?.get(position)?.position.unboxIntOrZero())
        }
    }
}
