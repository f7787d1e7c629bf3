/*
 * Feeds ViewPager2 pages from a list of MainTab entries, turning each tab's type code into the
 * fragment shown at that position.
 */
package com.md.playlet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.config.MainTab
import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.theater.fragment.RecommendFragment
import com.md.playlet.feature.theater.fragment.TheaterFragment
import com.md.playlet.feature.theater.fragment.WelfareFragment

class MainFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Must be assigned before the pager asks for its item count; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: MutableList<MainTab>

    /**
     * Types 0 to 3 map to the four screens; any other type yields a blank Fragment.
     */
    override fun createFragment(position: Int): Fragment = when (items[position].type) {
        0 -> RecommendFragment()
        1 -> TheaterFragment()
        2 -> WelfareFragment()
        3 -> MineFragment()
        else -> Fragment()
    }

    override fun getItemCount(): Int = items.size
}
