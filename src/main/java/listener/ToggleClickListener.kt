/*
 * The field's current transformation decides which way each click goes, so the field and its label
 * stay in step from any starting state.
 */
package listener

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.LayoutEditPasswordBinding

/**
 * Kind 1: the show/hide label of a password field switches between plain and masked text and
 * keeps the cursor at the end.
 */
class ToggleClickListener(private val binding: LayoutEditPasswordBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val editText = binding.etPassword
        val masked = editText.transformationMethod is PasswordTransformationMethod
        editText.transformationMethod =
            if (masked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // The label names what the next click does: hide once the text is plain, show once it is
        // masked.
        binding.tvShowPwd.setText(if (masked) R.string.hide else R.string.show)
        // After the swap, the cursor is put back at the end of the text; a null text gives
        // position 0.
        editText.setSelection(editText.text?.length ?: 0)
    }
}
