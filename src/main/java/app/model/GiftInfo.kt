/*
 * Adds a nullable gift text to the session fields it inherits.
 */
package app.model

class GiftInfo() : SessionInfo() {
    val giftText: String? = null
}
