/*
 * Only kind 3 is handled, with b the fragment and c the tag; other kinds throw
 * IllegalArgumentException.
 */
package androidx.media3.exoplayer.video

import com.md.playlet.core.model.bean.theater.TagBean
import com.md.playlet.feature.theater.fragment.TheaterFragment

/**
 * App-owned task; a picks the branch. 3: a category picked outside the tabs got its own tab on the
 * theater page, and once the strip is laid out (posted 200 ms later) that tab is the selected one.
 */
class d0_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            3 -> {
                val fragment = b as TheaterFragment
                // indexOf matches by equals, and a missing adapter or tag gives -1, so nothing is
                // selected; e.g. a tag at index 4 selects tab 4.
                val index = fragment.pagerAdapter?.tags?.indexOf(c as TagBean) ?: -1
                if (index >= 0) fragment.binding.slidingTabLayout.currentTab = index
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
