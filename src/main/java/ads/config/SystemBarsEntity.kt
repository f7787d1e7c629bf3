/*
 * Holds status and navigation bar heights, both zero until set.
 */
package ads.config

data class SystemBarsEntity(
    val statusBarHeight:Int = 0,
    val navigationBarHeight:Int = 0
)
