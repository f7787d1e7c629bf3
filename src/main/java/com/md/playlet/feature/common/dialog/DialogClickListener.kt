/*
 * Click handler shared by two bottom sheets: type 0 posts the post-comment dialog's text through
 * its view model, and any other type dismisses an auto-pay dialog.
 */
package com.md.playlet.feature.common.dialog

import android.view.View
import com.md.playlet.core.ui.fragment.BaseBottomSheetVmFragment
import com.md.playlet.feature.common.databinding.DialogPostCommentBinding
import com.md.playlet.feature.wallet.dialog.AutoPayDialog

class DialogClickListener(
    private val fragment: BaseBottomSheetVmFragment<*, *>, private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The cast throws if type and fragment don't match, so callers must pair them.
                val dialog = fragment as PostCommentDialog
                val r = dialog.viewModel
                val params = dialog.commentParams
                r.post((dialog.binding as DialogPostCommentBinding).comment.text.toString(), params)
            }

            else -> (fragment as AutoPayDialog).dismiss()
        }
    }
}
