/*
 * Animates the swap from the target's current drawable to the new result through a
 * `CrossfadeDrawable`. The factory picks an instant transition for non-success results and for
 * memory-cache hits, and a crossfade otherwise.
 */
package app.transition

import coil3.decode.DataSource
import coil3.asDrawable
import coil3.asImage
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.target.GenericViewTarget
import coil3.transition.CrossfadeDrawable

/**
 * 仅当图片未从内存缓存返回时，淡入/淡出执行结果变化的过渡动画。
 */
class CrossfadeTransition(
    val target: GenericViewTarget<*>,
    val result: ImageResult,
    val durationMillis: Int,
) : Transition {

    init {
        // A zero or negative duration throws `IllegalArgumentException` at construction. The
        // factory applies the same check.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val old = target.drawable
        // The image can be null, in which case the crossfade ends on no drawable.
        val new = result.image?.asDrawable(target.view.resources)
        val scale = result.request.scale
        val isSuccess = result is SuccessResult
        // `fadeStart` is false only for a success whose placeholder was cached. Every other case
        // fades the start drawable out.
        val crossfadeDrawable = CrossfadeDrawable(
            start = old,
            end = new,
            scale = scale,
            durationMillis = durationMillis,
            fadeStart = !isSuccess || !(result as SuccessResult).isPlaceholderCached,
        )
        when (result) {
            is SuccessResult -> target.onSuccess(crossfadeDrawable.asImage())
            is ErrorResult -> target.onError(crossfadeDrawable.asImage())
        }
    }

    class CrossfadeFactory(val durationMillis: Int,) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: GenericViewTarget<*>, result: ImageResult): Transition {
            // For example, a success from `MEMORY_CACHE` is shown instantly, while a success from
            // disk gets a crossfade. An error is always instant, so this factory only ever passes
            // a `SuccessResult` to `CrossfadeTransition`.
            if (result !is SuccessResult) return InstantTransition(target, result)
            return if (result.dataSource == DataSource.MEMORY_CACHE) InstantTransition(target, result) else CrossfadeTransition(target, result, durationMillis)
        }
    }
}
