/*
 * Holds one process-wide factory slot, which is null until something assigns it.
 */
package player

import media.MediaPlayerFactory

/**
 * Global player settings; App registers the factory for the app's media players at start.
 */
object PlayerSettings {
    object Default {
        var factory: MediaPlayerFactory? = null
    }
}
