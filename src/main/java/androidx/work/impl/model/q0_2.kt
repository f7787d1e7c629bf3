/*
 * Hands a (Long, String) pair to the recommend fragment's current video layout as its danmaku
 * cache key, for any caseIndex other than 0.
 */
package androidx.work.impl.model

import com.md.playlet.feature.theater.fragment.RecommendFragment

// Shared callback; caseIndex selects which action runs for the given target.
public class q0_2(
    @JvmField public val target: Any,
    @JvmField public val caseIndex: Int,
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> throw UnsupportedOperationException("kind $caseIndex: library-internal, not built here")
            else -> {
                val it = target as RecommendFragment
                val pair = value as Pair<Long, String>?
                val videoLayout = it.getCurrentVideoLayout()
                // When no video layout is current, the pair is dropped and nothing happens.
                if (videoLayout != null) {
                    videoLayout.setDanmakuCacheKey(pair!!)
                }
            }
        }
        return Unit
    }
}
