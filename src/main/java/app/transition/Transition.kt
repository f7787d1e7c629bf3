/*
 * Defines how an image result is applied to a target view, with one factory call per request.
 */
package app.transition

import coil3.request.ImageResult
import coil3.target.GenericViewTarget

/**
 * 控制 [ImageResult] 应用到目标时的过渡动画。
 */
fun interface Transition {

    /**
     * 执行结果到目标视图的过渡动画。
     */
    fun transition()

    /**
     * 为每次图片请求创建一个 [Transition]。
     */
    fun interface Factory {

        fun create(target: GenericViewTarget<*>, result: ImageResult): Transition

        companion object  {
            /**
             * The default factory shows results without animation unless a crossfade factory is
             * chosen.
             */
            @JvmField
            val DEFAULT: Factory = InstantTransition.InstantTransitionFactory()
        }
    }
}
