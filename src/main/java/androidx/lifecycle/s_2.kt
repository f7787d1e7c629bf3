/*
 * Only kind 3 is handled; b must be the SearchMainFragment and value a list that may be null, and
 * other kinds throw.
 */
package androidx.lifecycle

import android.view.View
import ads.config.SearchMainEntity
import com.md.playlet.feature.theater.fragment.SearchMainFragment

/**
 * App-owned observer; a picks the branch and b is cast to the type that branch expects.
 * 3: the "you may like" list of the search home arrived: its placeholders go and the grid shows
 * it; an empty list hides the section.
 */
class s_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (a) {
            3 -> {
                val fragment = b as SearchMainFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<SearchMainEntity>?
                fragment.likeShimmer.hide()
                // Null and empty lists both hide the group, yet the list still reaches submitList
                // when the adapter exists; the placeholder is hidden in every case.
                fragment.binding.groupRecommend.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.likeAdapter?.submitList(list)
            }
            else -> throw UnsupportedOperationException("kind $a is not written yet")
        }
    }
}
