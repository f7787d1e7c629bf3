/*
 * The item's order value is the page index, e.g. the item with order 2 shows page 2, and false
 * turns off the scroll animation.
 */
package androidx.media3.common

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.md.playlet.MainActivity

/**
 * A tab picked in MainActivity's navigation bar shows its page (tabs and pages share the order).
 */
class x_2(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.contentBinding.viewPager.setCurrentItem(item.order, false)
        activity.selectedMenuItem = item
        // Returning true lets the bar show the item as selected.
        return true
    }
}
