/*
 * Holds enabled, expanded and visible flags, each true by default.
 */
package app.ui.config

class ViewOptions(

    val enabled: Boolean = true,
    val expanded: Boolean = true,
    val visible: Boolean = true,

    ) {

}
