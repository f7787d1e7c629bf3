/*
 * Kind 1 reloads on any emitted value, kind 2 acts only on true, and other kinds throw.
 */
package androidx.room

import android.view.View
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.theater.fragment.SearchMainFragment

/**
 * App-owned observer; a picks the branch and b is cast to the type that branch expects.
 * 1: the login state changed while the comment sheet is open, so its first page is loaded again
 * (like states depend on the user).
 * 2: the search history was cleared, so its keywords leave the search home.
 */
class i(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (a) {
            // The emitted value is not read, so each emission triggers a reload.
            1 -> (b as CommentListDialog).viewModel.loadComments(true)
            2 -> if (value == true) with((b as SearchMainFragment).binding) {
                // Chips are removed and the group hidden; false or null leaves them as they are.
                chipHistory.removeAllViews()
                groupHistory.visibility = View.GONE
            }
            else -> throw UnsupportedOperationException("kind $a is not written yet")
        }
    }
}
