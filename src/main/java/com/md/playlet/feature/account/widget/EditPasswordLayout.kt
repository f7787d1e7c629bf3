/*
 * Password input with a clear button and a show-password toggle. A TextWatcher shows both controls
 * only while text is present and widens the field's right padding while they show. Clicks and
 * editor actions go to separate listener objects that receive the binding.
 */
package com.md.playlet.feature.account.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import animation.ClearClickListener
import animation.EditorActionListener
import listener.ToggleClickListener
import com.google.android.gms.common.internal.a0
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.account.databinding.LayoutEditPasswordBinding

class EditPasswordLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutEditPasswordBinding

    class PasswordTextWatcher(
       private val binding : LayoutEditPasswordBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Runs after every edit. Empty or null text hides both controls with INVISIBLE, which
         * keeps their layout space, and the right padding drops to 16 dp; otherwise the padding is
         * 100 dp.
         */
        override fun afterTextChanged(s: Editable?) {
            val isEmpty = s == null || s.isEmpty()
            binding.ivClear.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            binding.tvShowPwd.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            // 设置 padding
            binding.etPassword.setPadding(
                binding.etPassword.paddingLeft,
                binding.etPassword.paddingTop,
                dpToPx(if (isEmpty) 16 else 100),
                binding.etPassword.paddingBottom
            )
        }

    }

    companion object {
        /**
         * Passed as defStyleAttr, where 0 means no default style attribute is looked up.
         */
        const val DEFAULT_FLAG = 0
    }

    val editText: EditText
        get() = binding.etPassword
    val password: String
        get() = a0.a(binding.etPassword)

    init {
        // Inflates with this as parent, so the layout's views attach directly to it.
        binding = LayoutEditPasswordBinding.inflate(LayoutInflater.from(context), this)
        binding.etPassword.setOnEditorActionListener(EditorActionListener())
        // Control visibility changes only on edits, so before the first edit it is whatever the
        // layout declares.
        binding.etPassword.addTextChangedListener(PasswordTextWatcher(binding))
        binding.ivClear.setOnClickListener(ClearClickListener(binding))
        binding.tvShowPwd.setOnClickListener(ToggleClickListener(binding, 1))
    }

    fun setInputHint(@StringRes hint: Int) {
        binding.etPassword.setHint(hint)
    }

}
