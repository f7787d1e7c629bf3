/*
 * A dialog where the user writes a comment and posts it through Comment2ViewModel. setupArguments
 * reads CommentParams from the arguments, and initWindow wires the input field, the post button
 * and the send key. initView observes the view model's comments, and each non-null
 * PostCommentResult goes to dismissWithResult. That method hides the keyboard, closes the dialog
 * and passes the result to callback.
 */
package com.md.playlet.feature.common.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.common.R
import com.md.playlet.feature.common.databinding.DialogPostCommentBinding
import com.md.playlet.feature.common.viewmodel.Comment2ViewModel
import ads.config.PostCommentResult
import app.ui.feature.TextUtil

class PostCommentDialog : Hilt_PostCommentDialog<DialogPostCommentBinding, Comment2ViewModel>() {

    override val viewModel: Comment2ViewModel by viewModels()

    /**
     * While this is null, tapping post does nothing and no reply hint is set.
     */
    var commentParams: CommentParams? = null

    @Keep
    var callback: ((PostCommentResult) -> Unit)? = null

    override fun getSheetHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(): DialogPostCommentBinding = DialogPostCommentBinding.inflate(layoutInflater)

    override fun initWindow(savedInstanceState: Bundle?) {
        // The keyboard is requested 100 ms later, and the binding is read again inside the
        // runnable (its backing field, as binding throws once the view is gone) and null-checked
        // because the view may be gone by then.
        AppGlobals.mainHandler.postDelayed({
            (_binding as DialogPostCommentBinding?)?.comment?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }, 100)
        (binding as DialogPostCommentBinding?)?.comment?.apply {
            // Five max lines with horizontal scrolling off make long text wrap and grow to at most
            // five lines.
            maxLines = 5
            setHorizontallyScrolling(false)
            transformationMethod = null
        }
        (binding as DialogPostCommentBinding).blank.setOnClickListener {
            // The state-loss variant avoids throwing if the tap arrives after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        (binding as DialogPostCommentBinding).post.setOnClickListener {
            val params = commentParams
            if (params != null) {
                // The selected flag is set only by the text watcher below, so the field must hold
                // some non-whitespace text before anything is posted.
                if (it.isSelected) { // 发送评论
                    val content = (binding as DialogPostCommentBinding).comment.text.toString()
                    // The text is sent as typed, without trimming.
                    viewModel.post(content, params)
                }
            }
        }
        (binding as DialogPostCommentBinding).comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, "  " trims to empty, so post stays unselected, while " hi " turns
                // it selected and bold.
                val canPost = !s?.trim().isNullOrEmpty()
                (binding as DialogPostCommentBinding).post.isSelected = canPost
                (binding as DialogPostCommentBinding).post.typeface = if (canPost) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        })
        (binding as DialogPostCommentBinding).comment.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // After a send action, false leaves the event unconsumed. Every other action
                // returns true and is consumed.
                return if (actionId == EditorInfo.IME_ACTION_SEND) {
                    (binding as DialogPostCommentBinding).post.performClick()
                    false
                } else {
                    true
                }
            }
        })
    }

    override fun setupArguments() {
        commentParams = arguments?.let {
            // Missing arguments or a missing "key_parcel" entry leave commentParams null.
            BundleCompat.getParcelable(it, "key_parcel", CommentParams::class.java)
        }
    }

    override fun initView() {
        // Clearing the value first stops a result the view model already holds from being
        // delivered again when observation starts.
        viewModel.mutableComments.value = null
        viewModel.comments.observe(this) { result ->
            if (result != null)
                dismissWithResult(result)
        }
    }

    override fun initListeners() {
        // The hint is the formatted reply-to string, ellipsized to 20.
        commentParams?.userName?.let {
            (binding as DialogPostCommentBinding?)?.comment?.hint = TextUtil.ellipsize(20, R.string.reply_to_user.formatString(it), false)
        }
    }

    fun dismissWithResult(result: PostCommentResult) {
        (binding as DialogPostCommentBinding?)?.comment?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        // The dialog is dismissed before the callback runs.
        dismiss()
        callback?.invoke(result)
    }
}
