/*
 * Only a == 1 acts, and any other a makes the click do nothing. In that branch b must be a
 * TheaterFragment.
 */
package com.applovin.impl

import android.content.Intent
import android.view.View
import com.md.playlet.feature.theater.activity.SearchActivity
import com.md.playlet.feature.theater.fragment.TheaterFragment

/**
 * Click listener (in place of a lambda); a picks the branch. 1: the search bar of the theater tab
 * (b is the TheaterFragment) opens the search page.
 */
class h9_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (a) {
            1 -> {
                val fragment = b as TheaterFragment
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                fragment.startActivity(Intent(fragment.requireContext(), SearchActivity::class.java))
            }
        }
    }
}
