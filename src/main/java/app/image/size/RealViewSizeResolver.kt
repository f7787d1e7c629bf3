/*
 * Resolves a view's size, returning at once when c_2.b already yields one and otherwise suspending
 * until a PreDrawListener resumes with it; PreDrawCleanup removes that listener if the caller
 * cancels.
 */
package app.image.size

import android.view.View
import androidx.media3.exoplayer.offline.c_2
import kotlinx.coroutines.suspendCancellableCoroutine

data class RealViewSizeResolver<T : View>(

    override val view: T,

    ) : ViewSizeResolver<T> {

    override suspend fun size(): Size {
        c_2.b(this)?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Without this handler, a cancelled wait would leave the listener attached to the view
            // tree.
            continuation.invokeOnCancellation(
                PreDrawCleanup(this, viewTreeObserver, preDrawListener)
            )
        }
    }

    // Padding is always subtracted.
    override fun hashCode() = view.hashCode() * 31 + true.hashCode()

    override fun toString() = "RealViewSizeResolver(view=$view, subtractPadding=true)"
}
