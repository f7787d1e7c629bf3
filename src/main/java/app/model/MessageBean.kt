/*
 * Holds one message with sender details, type and a read flag that can only move from unread to
 * read via markRead; equality and hash cover every field including that flag.
 */
package app.model

class MessageBean {
    val avatar: String? = null
    val createTime: Long = 0L
    var isRead: Boolean = false
        private set
    val messageId: Long = 0L
    val nickName: String? = null
    val seriesName: String? = null
    val type: Int = 0

    /**
     * There is no way to reset the flag, and because isRead feeds equals and hashCode, marking a
     * bean held in a hash set or used as a map key changes its hash so later lookups miss it.
     */
    fun markRead() {
        this.isRead = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageBean) return false

        if (avatar != other.avatar) return false
        if (createTime != other.createTime) return false
        if (isRead != other.isRead) return false
        if (messageId != other.messageId) return false
        if (nickName != other.nickName) return false
        if (seriesName != other.seriesName) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + createTime.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "MessageBean(avatar=$avatar, createTime=$createTime, isRead=$isRead, messageId=$messageId, nickName=$nickName, seriesName=$seriesName, type=$type)"
    }


}
