/*
 * Supplies exactly three ViewPager2 pages, creating a new fragment each time the pager asks for
 * one.
 */
package com.md.playlet.feature.theater.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.md.playlet.feature.theater.fragment.SearchMainFragment
import com.md.playlet.feature.theater.fragment.SearchResultFragment
import com.md.playlet.feature.theater.fragment.SearchingFragment

/**
 * The three pages of the search screen, switched by SearchViewModel's tab index: 0 the search
 * home (history, hot, ranking), 1 the keyword suggestions, 2 the results.
 */
class SearchFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    /**
     * Any position past 1 falls to the results page; with a count of 3, only position 2 reaches
     * it.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SearchMainFragment()
        1 -> SearchingFragment()
        else -> SearchResultFragment()
    }
}
