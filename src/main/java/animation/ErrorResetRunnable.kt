/*
 * Calls resetDrag on the slider view when run; kind is kept but never read.
 */
package animation

import com.md.playlet.feature.account.widget.DragImageView

/**
 * Posted after a failed puzzle check: puts the slider back to its idle state.
 */
class ErrorResetRunnable(val view: DragImageView, val kind: Int) : Runnable {
    override fun run() {
        view.resetDrag()
    }
}
