package com.md.playlet.feature.theater.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.orZero
import com.md.playlet.core.model.bean.theater.TagBean
import com.md.playlet.feature.theater.fragment.TheaterItemFragment

class TheaterFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must be assigned before the adapter is attached, or getItemCount throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tags: ArrayList<TagBean>

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun getItemId(position: Int): Long {
        // Pages are keyed by tagId, so a tag keeps its fragment when the list is reordered. A
        // missing tag gives id 0.
        return tags.getOrNull(position)?.tagId.orZero().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must agree with getItemId, or the pager keeps fragments for removed tags or drops live
        // ones.
        val indexedValue = tags.firstOrNull { it.tagId.toLong() == itemId }
        val isContains = indexedValue != null
        logError("containItem: $isContains, itemId: $itemId")
        return isContains
    }

    override fun createFragment(position: Int): Fragment {
        val page = TheaterItemFragment()
        page.arguments = bundleOf(
            "key_id" to tags.getOrNull(position)?.tagId.orZero(),
            "key_position" to position
        )
        return page
    }

}
