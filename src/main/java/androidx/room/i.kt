package androidx.room

import com.md.playlet.feature.theater.dialog.CommentListDialog

/**
 * App-owned observer; a picks the branch and b is cast to the type that branch expects.
 * 1: the login state changed while the comment sheet is open, so its first page is loaded again
 * (like states depend on the user).
 */
class i(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (a) {
            1 -> (b as CommentListDialog).viewModel.loadComments(true)
            else -> throw UnsupportedOperationException("kind $a is not written yet")
        }
    }
}
