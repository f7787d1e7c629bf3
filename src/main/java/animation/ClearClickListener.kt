/*
 * Empties the bound password field by setting its text to null; the clicked view is ignored.
 */
package animation

import android.view.View
import com.md.playlet.feature.account.databinding.LayoutEditPasswordBinding

/**
 * The clear icon of a password field empties it.
 */
class ClearClickListener(private val binding: LayoutEditPasswordBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.etPassword.text = null
    }
}
