package ads.config

/**
 * The constructor is private, so instances can only be built from inside this class, as
 * ErrorFactory does.
 */
class DataResult<out T : Any> private constructor(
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
