/*
 * Shows a full-height, non-draggable bottom sheet where the user types a danmaku for the item
 * whose id and position arrive in the fragment arguments. It shares the activity-scoped
 * PlayerViewModel, clearing danmakuData before it starts observing danmaku. Window setup opens the
 * keyboard on the comment field, limits how the field wraps, wires the blank area, the post button
 * and the keyboard action, and styles the post button by whether any non-blank text is present.
 */
package com.md.playlet.feature.theater.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.feature.account.activity.ActivityActionCallback
import com.md.playlet.feature.account.activity.ResetPasswordClickListener
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostDanmakuDialog : Hilt_PostDanmakuDialog<DialogPostDanmakuBinding, PlayerViewModel>() {

    override val viewModel by activityViewModels<PlayerViewModel>()

    override fun isDraggable() = false

    override fun getSheetHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    var itemId = 0L

    var position = 0L

    override fun createBinding(): DialogPostDanmakuBinding =
        DialogPostDanmakuBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPostDanmakuBinding

    override fun initView() {
        // The reset runs before the observer below is attached to danmaku.
        viewModel.danmakuData.value = null

        viewModel.danmaku.observe(this, Observer(ActivityActionCallback(this, 2)::invoke))
    }

    /**
     * Both values fall back to 0 when the key is absent or the arguments are null.
     */
    override fun setupArguments() {
        itemId = arguments?.getLong("key_id", 0L) ?: 0L
        position = arguments?.getLong("key_position", 0L) ?: 0L
    }

    override fun initListeners() = Unit

    override fun initWindow(savedInstanceState: Bundle?) {
        // Focus and the soft keyboard are requested 100 ms later; the binding?. calls skip this if
        // the view is gone by then.
        AppGlobals.mainHandler.postDelayed({
            binding?.etComment?.run {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                requestFocus()
                inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            }
        }, 100)

        binding?.etComment?.run {
            // With horizontal scrolling off, long text wraps and the field grows to at most 5
            // lines; a null transformationMethod shows the characters exactly as typed.
            setMaxLines(5)
            setHorizontallyScrolling(false)
            this.transformationMethod = null
        }

        binding!!.blankView.setOnClickListener(ResetPasswordClickListener(this, 1))

        binding!!.postText.setOnClickListener(PostDanmakuClickListener(this, 0))

        binding!!.etComment.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input counts as empty. For example, "  " trims to "", which
                    // leaves the post button unselected and in the normal typeface, while "hi"
                    // selects it and makes it bold.
                    val emptyText = s?.trim().isNullOrEmpty()
                    binding!!.postText.isSelected = !emptyText
                    binding!!.postText.setTypeface(if (!emptyText) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                }
            })
            setOnEditorActionListener(PostDanmakuEditorListener(this@PostDanmakuDialog))
        }
    }
}

// The input view's name in this dialog, on DialogPostDanmakuBinding's field.
private val DialogPostDanmakuBinding.etComment get() = commentEdit
