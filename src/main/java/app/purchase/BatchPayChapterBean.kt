/*
 * A chapter row for batch payment; selectType sits outside equals and copy.
 */
package app.purchase

data class BatchPayChapterBean(
    // 章节ID
    val chapterId: Long = 0,
    // 章节名称
    val chapterName: String? = null,
    // 排序
    val sort: Int = 0,
    // 章节售价
    val price: Int = 0
) {
    var selectType = 0
}
