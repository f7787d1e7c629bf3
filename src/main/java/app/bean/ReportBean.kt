/*
 * Pairs a report reason code with its text, with equality and hash over both.
 */
package app.bean

/**
 * 举报列表
 */
class ReportBean {
    val reportType: Int = 0
    val content: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportBean) return false

        if (reportType != other.reportType) return false
        if (content != other.content) return false

        return true
    }

    /**
     * For reportType 2 and null content this gives 31 * 2 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = reportType
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportBean(reportType=$reportType, content=$content)"
    }
}
