/*
 * Supplies one ranking page per entry in types, each a new fragment that gets its type through the
 * key_type argument.
 */
package com.md.playlet.feature.theater.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.md.playlet.feature.theater.fragment.RankingItemFragment

class RankingFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Must be assigned before the pager asks for the count, since reading an unset lateinit
     * throws.
     */
    lateinit var types: List<Int>

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment {
        val type = types[position]
        return RankingItemFragment().apply {
            arguments = Bundle().apply {
                putInt("key_type", type)
            }
        }
    }
}
