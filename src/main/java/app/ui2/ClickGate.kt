/*
 * Keeps one process-wide click flag that every debounced listener reads and that ClickGateReset
 * reopens.
 */
package app.ui2

object ClickGate {

    @Volatile
    @JvmField
    var enabled = true

    object ClickGateReset : Runnable {
        override fun run() {
            enabled = true
        }
    }
}
