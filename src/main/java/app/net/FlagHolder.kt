/*
 * Holds one immutable flag that defaults to true.
 */
package app.net

class FlagHolder(
    val enabled: Boolean = true
)
