/*
 * One object fills two listener roles with untyped a and b. The reselect callback is empty. The
 * item click casts a and b, flips the row and reports it.
 */
package com.applovin.impl

import android.view.MenuItem
import android.view.View
import ads.config.BookmarkEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.navigation.NavigationBarView
import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.account.adapter.BookmarkAdapter

/**
 * Listener shared by screens. For MainActivity's navigation bar, picking the shown tab again keeps
 * the page as it is. For BookmarkActivity's list (a = its adapter, b = the activity), a click
 * flips the row's selection and hands it to the view model.
 */
class hb_2(@JvmField val a: Any, @JvmField val b: Any) : NavigationBarView.OnItemReselectedListener,
    BaseQuickAdapter.OnItemClickListener<BookmarkEntity> {
    override fun onNavigationItemReselected(item: MenuItem) {
    }

    override fun onClick(adapter: BaseQuickAdapter<BookmarkEntity, *>, view: View, position: Int) {
        val bookmarkAdapter = a as BookmarkAdapter
        val activity = b as BookmarkActivity
        // A null item, such as for a position with no row, ends the click here.
        val item = bookmarkAdapter.getItem(position) ?: return
        // xor 1 toggles the low bit: 0 becomes 1 and 1 becomes 0.
        item.selectType = item.selectType xor 1
        // The non-null payload asks the adapter for a partial rebind of this row.
        bookmarkAdapter.notifyItemChanged(position, "")
        activity.viewModel.updateSelection(item)
    }
}
