package ads.config

/**
 * One page of a list load. canRetry is the refresh flag: a refresh result replaces the list (and
 * a failed refresh offers retry), any other appends.
 */
class DataResult<out T : Any>(
    val success: Boolean, val canRetry: Boolean,
    val items: List<T>? = null, val errMessage: String = ""
) {

    object ErrorFactory {
        fun <T : Any> error(message: String, canRetry: Boolean): DataResult<T> {
            return DataResult(
                errMessage = message,
                items = null,
                success = false,
                canRetry = canRetry
            )
        }
    }

    fun hasItems(): Boolean {
        // A null list and an empty list both give false.
        return items?.isNotEmpty() ?: false
    }

    var loading: Boolean = false
}
