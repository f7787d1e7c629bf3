/*
 * Bundles the resource id and type being reported with the reason code and optional text; the
 * fields are private, so they are reachable only through equality, hashing and toString.
 */
package app.bean

/**
 * 举报请求
 */
class ReportReq(
    /**
     * 资源 id
     */
    private val resourceId: Long = 0,

    /**
     * 资源类型
     */
    private val resourceType: Int = 0,

    /**
     * 举报原因
     */
    private val reportType: Int = 0,

    /**
     * 举报内容
     */
    private val content: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportReq) return false

        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false
        if (reportType != other.reportType) return false
        if (content != other.content) return false

        return true
    }

    /**
     * For resourceId 5, resourceType 1, reportType 2 and null content the steps give 5, then 156,
     * then 4838, then 149978.
     */
    override fun hashCode(): Int {
        var result = resourceId.hashCode()
        result = 31 * result + resourceType
        result = 31 * result + reportType
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportReq(resourceId=$resourceId, resourceType=$resourceType, reportType=$reportType, content=$content)"
    }
}
