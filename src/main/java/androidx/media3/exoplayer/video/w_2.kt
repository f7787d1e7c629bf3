/*
 * a is not read; b must be a one-argument function, and c is passed on even when null.
 */
package androidx.media3.exoplayer.video

/**
 * Hands [c] to the callback [b] when run (kind 6: a saved image's Uri, or null).
 */
class w_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (b as (Any?) -> Any?).invoke(c)
    }
}
