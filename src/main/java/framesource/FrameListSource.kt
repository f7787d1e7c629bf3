/*
 * Callers get the mutable items, ask isStatic, then call createResult; the interface itself fixes
 * no call order and no caching.
 */
package framesource

import frameresult.FrameResult

// A source of frames: its items, whether they make a still image, and the result built from them.
interface FrameListSource {
    fun getItems(): MutableList<*>
    fun isStatic(): Boolean
    fun createResult(): FrameResult
}
