/*
 * Orders RecommendBean items by ascending position via compareValues; null positions sort first.
 */
package com.md.playlet.core.data.repository

import com.md.playlet.core.model.bean.theater.RecommendBean

internal class RecommendPositionComparator<T> : Comparator<RecommendBean> {
    override fun compare(a: RecommendBean, b: RecommendBean): Int = compareValues(a.position, b.position)
}
