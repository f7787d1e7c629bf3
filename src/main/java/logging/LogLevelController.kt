/*
 * Holds one flag, read across threads, that beOnline sets to true and nothing clears.
 */
package logging

/**
 * The app's log mode: App switches it to online (release) logging at start.
 */
object LogLevelController {
    @Volatile
    var online = false
        private set

    fun beOnline(config: Any?) {
        online = true
    }
}
