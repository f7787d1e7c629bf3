/*
 * Opens BookmarkActivity for the Mine tab on screen, passing that tab's position as key_type.
 */
package com.google.android.material.search

import android.content.Intent
import android.view.View
import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.account.fragment.MineFragment

/**
 * App-owned click listener; kind 1: Mine's edit button opens the bookmark editor for the tab
 * shown (1 collected, 2 liked, 3 history).
 */
class i(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The kind field is never checked, so every instance acts as Mine's edit button.
        val fragment = target as MineFragment
        // The click does nothing when the tab list is not loaded yet or the page index falls
        // outside it.
        val tab = fragment.viewModel.tabsLive.value?.getOrNull(fragment.binding.viewPager.currentItem) ?: return
        val intent = Intent(v.context, BookmarkActivity::class.java).putExtra("key_type", tab.position)
        v.context.startActivity(intent)
    }
}
