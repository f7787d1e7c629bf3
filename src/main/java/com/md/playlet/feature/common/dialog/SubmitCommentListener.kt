/*
 * Submits the post-comment dialog's text through its view model when the keyboard's Send action
 * fires, the same path as DialogClickListener's type 0.
 */
package com.md.playlet.feature.common.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.md.playlet.feature.common.databinding.DialogPostCommentBinding

class SubmitCommentListener(private val dialog: PostCommentDialog) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val r = dialog.viewModel
            val params = dialog.commentParams
            r.post((dialog.binding as DialogPostCommentBinding).comment.text.toString(), params)
        }
        // True is returned for every action, consuming it.
        return true
    }
}
