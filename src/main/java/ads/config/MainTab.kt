/*
 * Wraps one integer tab type; equality and hashing compare only that value.
 */
package ads.config

data class MainTab(val type: Int) {
}
