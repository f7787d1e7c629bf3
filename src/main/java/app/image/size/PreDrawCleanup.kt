/*
 * Detaches the pre-draw listener when the size wait is cancelled, and falls back to the view's
 * current observer once the captured one is no longer alive.
 */
package app.image.size

import android.view.ViewTreeObserver

class PreDrawCleanup(

    val view: RealViewSizeResolver<*>,
    val observer: ViewTreeObserver,
    val listener: PreDrawListener,

    ) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
