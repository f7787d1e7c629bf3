/*
 * Holds one disliked series record; only selectType is mutable after construction.
 */
package ads.config

data class DislikeEntity(
    val seriesId: Long = 0L,
    val seriesName: String? = null,
    val cover: String? = null,
    val tagNames: List<String>? = null,
    val createTime: Long = 0L,
    var selectType: Int = 0,
)
