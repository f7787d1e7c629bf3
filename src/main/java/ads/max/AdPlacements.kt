/*
 * Maps a scene number to a placement string, e.g. 2 gives "theater_list" and 0 gives null.
 */
package ads.max

/**
 * The MAX placement name for an ad scene: the theater banner (1) and the theater list (2) have
 * one; any other scene loads and shows without a placement.
 */
fun placementForScene(sceneType: Int): String? {
    return when (sceneType) {
        1 -> "theater_banner"
        2 -> "theater_list"
        else -> null
    }
}
