/*
 * Holds a width and height as integers; data class equality compares both.
 */
package ads.config

data class ScreenSize(val width: Int, val height: Int) {
}
