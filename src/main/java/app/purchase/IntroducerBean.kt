/*
 * Three nullable trade strings, each defaulting to null.
 */
package app.purchase

data class IntroducerBean(
    val developerPayload: String? = null,
    val payPluginPacketName: String? = null,
    val tradeCode: String? = null
)
