package androidx.room.support

import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.account.viewmodel.BookmarkViewModel

/**
 * App-owned callback. Kind 1: bookmarks were deleted; the selected rows leave the list and an
 * emptied list loads again. Kind 2: the reset-password puzzle passed; its image code asks for the
 * email code.
 */
class g_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as BookmarkActivity
                val selected = activity.viewModel.selectedItemsLive.value
                selected?.values?.forEach { activity.adapter.remove(it) }
                activity.viewModel.clearSelection()
                if (activity.adapter.items.isEmpty()) {
                    BookmarkViewModel.loadData(activity.viewModel, 1)
                }
            }
            2 -> {
                val activity = target as ResetPasswordActivity
                activity.viewModel.sendVerifyCode(value as String)
            }
        }
    }
}
