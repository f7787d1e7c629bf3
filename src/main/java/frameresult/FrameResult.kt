/*
 * StaticFrameResult and DynamicFrameResult differ only in their type; both just expose the untyped
 * list they are given.
 */
package frameresult

// What a frame list source builds from its items: a still result or an animated one.
interface FrameResult {
    val items: List<*>
}

class StaticFrameResult(override val items: List<*>) : FrameResult

class DynamicFrameResult(override val items: List<*>) : FrameResult
