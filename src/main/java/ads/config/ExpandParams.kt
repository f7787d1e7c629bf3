/*
 * Pairs source text with an ellipsized form that can be set later.
 */
package ads.config

data class ExpandParams(val originText: String? = null, var ellipsizeText: String? = null) {
}
