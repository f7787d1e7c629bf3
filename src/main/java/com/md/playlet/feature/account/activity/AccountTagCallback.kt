/*
 * Handles two events by kind. Kind 0 opens the block puzzle dialog on the register screen. Any
 * other kind selects a tag picked from the theater category list. A tag already in the pager is
 * selected where it is. An unknown tag is added at the end of both the pager adapter and the
 * sliding tab strip as a temporary sift tab, and the pager moves to it.
 */
package com.md.playlet.feature.account.activity

import android.view.View
import androidx.media3.exoplayer.video.d0_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.model.bean.theater.TagBean
import com.md.playlet.core.ui.R
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog
import com.md.playlet.feature.theater.fragment.TheaterFragment

class AccountTagCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as RegisterActivity
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = BlockPuzzleDialog()
                // The verification code is sent only when the puzzle dialog passes its image code.
                dialog.onResult = {
                    activity.viewModel.sendVerifyCode(this)
                }
                dialog.showDialog(supportFragmentManager)
            }
            else -> {
                val fragment = target as TheaterFragment
                val it = p1 as TagBean?
                fragment.dismissCategory()
                if (it != null) {
                    val index1 = fragment.pagerAdapter?.tags?.indexOfFirst { tag ->
                        tag.tagId == it.tagId
                    }
                    // A missing adapter or tag list counts the same as a tag that was not found.
                    val index = index1 ?: -1
                    if (index < 0) {
                        fragment.removeSiftTab(false)
                        fragment.pagerAdapter?.let { pagerAdapter ->
                            val tags = pagerAdapter.tags
                            // tempSift marks the tag as the temporary entry that the else branch
                            // later spots at the end of the list.
                            it.tempSift = true
                            tags.add(it)
                            // The insert is reported at lastIndex because the tag was just
                            // appended.
                            pagerAdapter.notifyItemInserted(tags.lastIndex)
                            val slidingTabLayout = fragment.binding.slidingTabLayout
                            // The tab strip is changed only while it is attached to a pager; any
                            // failure inside is swallowed and the pager still moves.
                            if (slidingTabLayout.viewPager != null) {
                                try {
                                    val layoutTab = View.inflate(slidingTabLayout.tabContext, R.layout.layout_tab, null)
                                    slidingTabLayout.titles?.add(it)
                                    val titles = slidingTabLayout.titles
                                    // titles was just appended to, so reading at the old tabCount
                                    // gets the new tag: with 4 tabs, the new title is titles[4].
                                    val tagName = if (titles == null) "" else titles[slidingTabLayout.tabCount].toString()
                                    slidingTabLayout.addTab(layoutTab, slidingTabLayout.tabCount, tagName)
                                    val currentTitles = slidingTabLayout.titles
                                    // The tab count is taken from titles, or from the pager
                                    // adapter when titles is null, and the last tab becomes
                                    // current.
                                    val itemCount = if (currentTitles == null) slidingTabLayout.viewPager.adapter!!.itemCount else currentTitles.size
                                    slidingTabLayout.tabCount = itemCount
                                    slidingTabLayout.currentTab = itemCount - 1
                                    slidingTabLayout.updateTabStyles()
                                } catch (e: Exception) {
                                    // A tab that cannot be added is left out
                                }
                            }
                            // A task holding the fragment and the tag runs 200 ms later on the
                            // main thread.
                            AppGlobals.mainHandler.postDelayed(d0_2(3, fragment, it), 200L)
                            fragment.binding.viewPager.setCurrentItem(tags.lastIndex, false)
                        }
                    } else {
                        val tag = fragment.pagerAdapter?.tags?.lastOrNull()
                        // If the match is the temporary sift tab at the end, the pager jumps to it
                        // and keeps it; otherwise the sift tab is removed before jumping to the
                        // matched index.
                        if (tag?.tempSift == true && tag.tagId == it.tagId) {
                            fragment.binding.viewPager.setCurrentItem(fragment.pagerAdapter?.tags?.lastIndex.unboxIntOrZero(), false)
                        } else {
                            fragment.removeSiftTab(true)
                            fragment.binding.viewPager.setCurrentItem(index, false)
                        }
                    }
                }
            }
        }
    }
}
