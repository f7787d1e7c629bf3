/*
 * Applies a result to the target immediately, with no animation.
 */
package app.transition

import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.target.GenericViewTarget

/**
 * 不做动画，直接将结果设置到目标上。
 */
class InstantTransition(
    val target: GenericViewTarget<*>,
    val result: ImageResult
) : Transition {

    override fun transition() {
        // The result's image goes to `onSuccess` or `onError` unchanged. For an error it may be
        // null.
        when (result) {
            is SuccessResult -> target.onSuccess(result.image)
            is ErrorResult -> target.onError(result.image)
        }
    }

    class InstantTransitionFactory : Transition.Factory {

        /**
         * Ignores the result and always returns a new instant transition.
         */
        override fun create(target: GenericViewTarget<*>, result: ImageResult): Transition {
            return InstantTransition(target, result)
        }
    }
}
