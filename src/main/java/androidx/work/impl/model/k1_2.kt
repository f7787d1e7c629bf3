/*
 * Runs one of several screen callbacks, chosen by the kind fixed at construction, and casts the
 * captured object to the screen it serves. Kind 1 uploads a picked avatar, and kind 2 applies a
 * page of author works to the adapter. Any other kind except 0 opens the program list sheet over a
 * player, while kind 0 throws.
 */
package androidx.work.impl.model

import android.net.Uri
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.activity.AuthorWorksActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.ProgramsListDialog
import com.md.playlet.feature.theater.widget.DetailVideoLayout
import ads.config.DataResult
import com.md.playlet.core.model.bean.theater.TagVideoBean

class k1_2(o: Any?, i1: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i1

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        return when (a) {
            // Kind 0 was a WorkSpecDao query, which androidx.work keeps internal.
            0 -> throw UnsupportedOperationException("WorkSpecDao query is internal to androidx.work")
            1 -> {
                val activity = b as AccountInfoActivity
                val pair = o as Pair<*, *>
                // Only pairs whose first value is "user_avatar" are handled, and a null second
                // value uploads nothing.
                if (pair.first == "user_avatar") {
                    val uri = pair.second as Uri?
                    if (uri != null) {
                        activity.viewModel.uploadUserAvatar(uri)
                    }
                }
                Unit
            }
            2 -> {
                val activity = b as AuthorWorksActivity
                val result = o as DataResult<*>
                val isSuccess = result.success
                @Suppress("UNCHECKED_CAST")
                val list = result.items as List<TagVideoBean>?
                val isRefresh = result.canRetry
                if (isSuccess) {
                    if (isRefresh) {
                        activity.mAdapter.submitList(list)
                        // Load-more is turned on only when the refreshed result has items, so an
                        // empty first page disables further paging.
                        activity.setLoadMoreEnabled(result.hasItems())
                    } else if (list != null) {
                        activity.mAdapter.addAll(list)
                    }
                }
                // The state view is attached on every refresh, including a failed one, with the
                // no-program text and 60 as the last argument.
                if (isRefresh) {
                    AdapterHelper.setStateView(activity.mAdapter, activity.activity, R.string.none_program, null, null, 60)
                }
                Unit
            }
            else -> {
                val layout = b as DetailVideoLayout
                // If the layout is not hosted in a PlayerActivity, the call does nothing.
                val activity = layout.activity as? PlayerActivity
                if (activity != null) {
                    val dialog = ProgramsListDialog()
                    // The sheet starts at the pager's current page, and the activity keeps a
                    // reference to it before it is shown.
                    dialog.currentIndex = activity.binding.viewPager.currentItem
                    activity.programsDialog = dialog
                    dialog.showSheet(activity.supportFragmentManager)
                }
                Unit
            }
        }
    }
}
