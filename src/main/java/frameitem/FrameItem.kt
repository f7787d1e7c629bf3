/*
 * Implementers supply only isStatic; the interface holds no state and no default behavior.
 */
package frameitem

// One frame of a frame list; static when it is a still image.
interface FrameItem {
    fun isStatic(): Boolean
}
