/*
 * Supplies the two pages of a ViewPager2: LoginThirdFragment at position 0 and LoginFragment at
 * position 1.
 */
package com.md.playlet.feature.account.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.md.playlet.feature.account.fragment.LoginFragment
import com.md.playlet.feature.account.fragment.LoginThirdFragment

class LoginFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Since getItemCount returns 2, only positions 0 and 1 are requested. The else branch returns
     * an empty Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                LoginThirdFragment()
            }
            1 -> {
                LoginFragment()
            }
            else -> Fragment()
        }
    }
}
