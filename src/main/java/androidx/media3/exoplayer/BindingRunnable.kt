/*
 * kind is not read; target must be the account info binding, and focus is requested before the
 * keyboard is asked to show.
 */
package androidx.media3.exoplayer

import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.feature.account.databinding.ActivityAccountInfoBinding

/**
 * App-owned runnable; kind 1: the account info screen focuses the nickname field with the
 * keyboard up.
 */
class BindingRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val binding = target as ActivityAccountInfoBinding
        // Focus first, since the soft keyboard serves the focused view.
        binding.etName.requestFocus()
        KeyboardUtils.showSoftInput(binding.etName)
    }
}
