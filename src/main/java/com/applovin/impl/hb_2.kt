package com.applovin.impl

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Listener shared by screens; for MainActivity's navigation bar, picking the shown tab again
 * keeps the page as it is.
 */
class hb_2(@JvmField val a: Any, @JvmField val b: Any) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
