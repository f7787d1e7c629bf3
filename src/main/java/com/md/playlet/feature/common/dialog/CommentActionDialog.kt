/*
 * Offers copy, delete and report actions for one comment, whose CommentParams come from the
 * arguments bundle. initWindow relies on params, so setupArguments must run before it; it shows
 * delete only to the comment's author and report only to other users. initView observes the view
 * model's delete state, and each non-null event closes the dialog and is passed to callback. Click
 * handling is done by separate listener objects that are given this dialog.
 */
package com.md.playlet.feature.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.common.databinding.DialogCommentActionBinding
import com.md.playlet.feature.common.viewmodel.Comment2ViewModel
import ads.config.CommentDeleteEvent

class CommentActionDialog : Hilt_CommentActionDialog<DialogCommentActionBinding, Comment2ViewModel>() {

    /**
     * Null when the arguments hold no parcel under "key_parcel"; initWindow then treats the viewer
     * as not being the author.
     */
    var params: CommentParams? = null
    override val viewModel: Comment2ViewModel by viewModels()

    override fun setupArguments() {
        params = arguments?.let {
            BundleCompat.getParcelable(it, "key_parcel", CommentParams::class.java)
        }
    }

    override fun initListeners() {

    }

    override fun initView() {
        viewModel.deleteState.observe(this) { dismissAndCallback(it) }
    }

    override fun initWindow(bundle: Bundle?) {
        (binding as DialogCommentActionBinding).copy.setOnClickListener(CopyCommentListener(this))
        (binding as DialogCommentActionBinding).delete.setOnClickListener(CommentActionClickListener(this))
        (binding as DialogCommentActionBinding).report.setOnClickListener(ReportClickListener(this))

        // The comment's author may delete it; everyone else may only report it
        val isSelf = params?.let {
            // With no current user, -1 is compared with the comment's userId.
            val userId = UserManager.currentUser?.userId ?: -1L
            userId == it.userId
        } ?: false
        (binding as DialogCommentActionBinding).report.visibility = if (isSelf) View.GONE else View.VISIBLE
        (binding as DialogCommentActionBinding).delete.visibility = if (isSelf) View.VISIBLE else View.GONE
    }

    /**
     * Null events are ignored. The dialog is dismissed before callback runs, so it is already
     * closed when the listener reacts.
     */
    fun dismissAndCallback(event: CommentDeleteEvent?) {
        event?.let {
            dismiss()
            callback?.invoke(it)
        }

    }

    // The binding is created through its generated static inflate(LayoutInflater) method
    override fun createBinding(): DialogCommentActionBinding {
        return DialogCommentActionBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogCommentActionBinding
    }

    /**
     * Set by the code that shows the dialog. If it is null, a delete event still closes the dialog
     * but notifies no one.
     */
    @Keep
    var callback: ((CommentDeleteEvent) -> Unit)? = null
}
