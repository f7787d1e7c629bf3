/*
 * Writes the given width and height into the content frame's layout params and assigns them back,
 * which makes the frame request a new layout.
 */
package animation

import com.md.playlet.feature.account.widget.DragImageView

/**
 * Posted after new puzzle images: the image container takes the cover's size.
 */
class SizeApplyRunnable(val view: DragImageView, val width: Int, val height: Int) : Runnable {
    override fun run() {
        val content = view.binding.flContent
        val params = content.layoutParams
        params.width = width
        params.height = height
        content.layoutParams = params
    }
}
