/*
 * kind is not read; target must be the puzzle dialog and arg a pair with a String second element,
 * or the casts throw.
 */
package androidx.media3.common.util

import com.md.playlet.feature.account.dialog.BlockPuzzleDialog

/**
 * App-owned runnable: the puzzle dialog (target) passed its check; the image code (second of the
 * pair) goes to the dialog's result callback and the dialog closes.
 */
class b(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        val dialog = target as BlockPuzzleDialog
        val code = (arg as Pair<*, *>).second as String
        // Without a result callback the code is dropped, yet the dialog still closes.
        dialog.onResult?.invoke(code)
        dialog.dismiss()
    }
}
