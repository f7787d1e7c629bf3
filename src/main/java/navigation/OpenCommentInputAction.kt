/*
 * A deferred action: each invoke builds a new comment-input sheet, puts params in its arguments
 * under key_parcel, hands it the caller's callback and shows it on fragmentManager.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ads.config.PostCommentResult
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.feature.common.dialog.PostCommentDialog

/**
 * Opens the comment input sheet for params (a new comment, or a reply when params names a
 * comment); the posted result goes to callback.
 */
class OpenCommentInputAction(
    val fragmentManager: FragmentManager,
    val callback: (PostCommentResult) -> Unit,
    val params: CommentParams,
) : () -> Unit {
    override fun invoke() {
        PostCommentDialog().apply {
            // Every invoke makes a new sheet, so nothing is carried over from an earlier one.
            arguments = bundleOf("key_parcel" to params)
            // The qualified this picks the action's callback; a bare callback here would name the
            // sheet's own property.
            callback = this@OpenCommentInputAction.callback
        }.showSheet(fragmentManager)
    }
}
