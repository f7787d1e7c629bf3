/*
 * Payment outcome for a series; chapterId and the per-chapter result list may be null.
 */
package ads.config

import app.purchase.PayChapterResultBean

data class PayResult(
    val seriesId: Long = 0L,
    val chapterId: Long? = null,
    val type: Int = 0,
    val newTotalPrice: Int = 0,
    val payPosition: Int = 0,
    val list: List<PayChapterResultBean>? = null,
) {
}
