/*
 * Posts the text of a PostDanmakuDialog's comment field, with the dialog's itemId and position,
 * when the keyboard send action fires.
 */
package com.md.playlet.feature.theater.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel

class PostDanmakuEditorListener(
    val dialog: PostDanmakuDialog,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            dialog.viewModel.let { viewModel ->
                with(viewModel as PlayerViewModel) {
                    val content = (dialog.binding as DialogPostDanmakuBinding).commentEdit.text.toString()
                    postDanmaku(dialog.itemId, dialog.position, content)
                }
            }
        }
        // Returning true for every action, send or not, marks each one handled, so the editor's
        // default action handling is skipped.
        return true
    }
}
