/*
 * On each pre-draw it calls c_2.b with the resolver. Once that returns a non-null Size, the
 * listener detaches itself and resumes the waiting coroutine with that size.
 */
package app.image.size

import android.view.ViewTreeObserver
import androidx.media3.exoplayer.offline.c_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawListener(

    val sizeResolver: RealViewSizeResolver<*>,
    val observer: ViewTreeObserver,
    val continuation: CancellableContinuation<Size>,

    ) : ViewTreeObserver.OnPreDrawListener {

    var resumed = false

    override fun onPreDraw(): Boolean {
        c_2.b(sizeResolver)?.let { size ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                sizeResolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // The flag stops the continuation from being resumed a second time, which would throw.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        // Returning true lets the current draw pass go ahead.
        return true
    }
}
