/*
 * Holds one bookmark record with every field defaulted; selectType is the only property that can
 * change after construction.
 */
package ads.config

data class BookmarkEntity(
    val id: Long = 0L,
    val chapterId: Long? = null,
    val chapterName: String? = null,
    val cover: String? = null,
    val createTime: Long = 0L,
    val seriesId: Long = 0L,
    val seriesName: String? = null,
    val seriesProgress: String? = null,
    val viewType: Int = 0,
    var selectType: Int = 0,
)
