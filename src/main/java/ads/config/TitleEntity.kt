/*
 * Holds a title's id, nullable text, style and View visibility.
 */
package ads.config

import android.view.View

data class TitleEntity(
    val id:Int,
    val text:String?,
    val style:Int,
    val visibility:Int = View.VISIBLE
) {
    /**
     * Resolves to id 0, null text, style 0 and VISIBLE.
     */
    constructor():this(null)
    constructor(text:String?,visibility: Int = View.VISIBLE):this(0,text,0,visibility)
    /**
     * A null text prints as an empty string.
     */
    override fun toString(): String {
        return this.text?:""
    }
}
