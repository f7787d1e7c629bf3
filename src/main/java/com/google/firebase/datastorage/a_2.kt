/*
 * Rebuilds MainActivity's bottom navigation menu and its page adapter from a new tab list when the
 * kind is 2. Other kinds ignore the value.
 */
package com.google.firebase.datastorage

import android.view.Menu
import androidx.lifecycle.Observer
import ads.config.MainTab
import com.md.playlet.MainActivity
import com.md.playlet.R

/**
 * Observer whose kind picks the screen: 2 puts MainActivity's tabs into its navigation bar and
 * its pages (For you, Theater, Welfare, Mine by tab type).
 */
class a_2(@JvmField val a: Any, @JvmField val b: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (b) {
            2 -> {
                val activity = a as MainActivity
                @Suppress("UNCHECKED_CAST")
                val tabs = value as List<MainTab>
                val menu = activity.contentBinding.navigationView.menu
                // Clearing first makes each new list replace the old menu instead of adding items
                // after it.
                menu.clear()
                // tab.type indexes the three arrays below, so it must be 0 to 3. The list index
                // sets the menu order, which keeps menu items and pages in step.
                tabs.forEachIndexed { index, tab ->
                    menu.add(Menu.NONE, TAB_IDS[tab.type], index, TAB_TITLES[tab.type]).setIcon(TAB_ICONS[tab.type])
                }
                // The pages follow the same list, and notifyDataSetChanged makes the adapter
                // rebuild them.
                activity.fragmentAdapter.items = tabs.toMutableList()
                activity.fragmentAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * The three arrays are parallel: position n holds the menu id, title and icon for tab type
         * n.
         */
        val TAB_IDS = intArrayOf(R.id.navigation_recommend, R.id.navigation_theater, R.id.navigation_welfare, R.id.navigation_mine)
        val TAB_TITLES = intArrayOf(R.string.main_tab_recommend, R.string.main_tab_theater, R.string.main_tab_welfare, R.string.main_tab_mine)
        val TAB_ICONS = intArrayOf(R.drawable.ic_tab_recommend, R.drawable.ic_tab_theater, R.drawable.ic_tab_welfare, R.drawable.ic_tab_mine)
    }
}
