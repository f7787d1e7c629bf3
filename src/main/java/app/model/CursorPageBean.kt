package app.model

import java.io.Serializable

/**
 * One page of a list paged by an opaque cursor: the items and the cursor of the next page.
 */
data class CursorPageBean<T>(
    var list: List<T>? = null,
    var cursor: String? = null
) : Serializable
