/*
 * Except for kind 0, which always throws, takes a pair of page index and flag. When the flag is
 * true it redraws that page's item with the "pay" payload, then it selects that page.
 */
package androidx.work.impl.model

import com.md.playlet.feature.theater.activity.PlayerActivity

/**
 * PlayerActivity界面更新的Function
 */
class f_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")

            else -> {
                val activity = b as PlayerActivity
                p1 as Pair<*, *>

                if (p1.second as Boolean) {
                    // The first element is read as any Number and converted to Int, so Int and
                    // Long indexes both work.
                    activity.mAdapter.notifyItemChanged((p1.first as Number).toInt(), "pay")
                }
                activity.selectPage((p1.first as Number).toInt())
                Unit
            }
        }
    }
}
