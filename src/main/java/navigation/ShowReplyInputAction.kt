/*
 * Each invoke builds a new comment-action sheet, puts params in its arguments under key_parcel and
 * shows it on fragmentManager.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ads.config.CommentDeleteEvent
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.feature.common.dialog.CommentActionDialog

/**
 * Opens the action sheet of the comment in params (copy, delete own, report); a deletion goes to
 * callback.
 */
class ShowReplyInputAction(
    val fragmentManager: FragmentManager,
    val callback: (CommentDeleteEvent) -> Any?,
    val params: CommentParams,
) : () -> Unit {
    override fun invoke() {
        CommentActionDialog().apply {
            arguments = bundleOf("key_parcel" to this@ShowReplyInputAction.params)
            // The lambda forwards each event to the action's callback; the qualified this keeps
            // the name from resolving to the sheet's own callback.
            callback = { this@ShowReplyInputAction.callback(it) }
        }.showSheet(fragmentManager)
    }
}
