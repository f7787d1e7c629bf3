/*
 * Copies the action dialog's comment content to the system clipboard, shows a toast and closes the
 * dialog.
 */
package com.md.playlet.feature.common.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.showToast

class CopyCommentListener(
    private val dialog: CommentActionDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        val content = dialog.params?.content
        val clip = ClipData.newPlainText("Playlet", content)
        // When the clipboard service is unavailable the copy is skipped, yet the toast and
        // dismissal still happen.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(clip)
        showToast(R.string.copy_success)
        dialog.dismiss()
    }
}
