/*
 * Applies a view-model value to one screen chosen by kind. Kind 0 always throws. Kind 1 sets the
 * logoff dialog's text from a string resource, and kind 2 writes a search term into the search
 * field. Any other kind shows or hides the recharge VIP section. b is cast to the screen for that
 * kind, and the value is cast to the type it needs.
 */
package androidx.compose.runtime

import android.view.View
import com.md.playlet.feature.account.databinding.DialogLogoffBinding
import com.md.playlet.feature.account.dialog.LogoffDialog
import com.md.playlet.feature.theater.activity.SearchActivity
import com.md.playlet.feature.wallet.activity.RechargeActivity
import app.purchase.RechargeChannelBean

class r0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            0 -> {
                throw UnsupportedOperationException("kind $a: library-internal, not built here")
            }
            1 -> {
                val fragment = b as LogoffDialog
                val textRes = value as Int?
                val binding = fragment.binding
                val tvDesc = (binding as DialogLogoffBinding).tvContent
                // A null resource id throws NullPointerException here rather than clearing the
                // text.
                tvDesc.setText(textRes!!)
                return Unit
            }
            2 -> {
                val activity = b as SearchActivity
                val text = value as String?
                val etSearch = activity.contentBinding.searchInput
                val watcher = activity.textWatcher
                // Update the field without triggering the search listener
                etSearch.removeTextChangedListener(watcher)
                etSearch.setText(text)
                // The cursor goes to the end of the new text: "abc" puts it at 3, and null puts it
                // at 0.
                etSearch.setSelection(text?.length ?: 0)
                val ivDelete = activity.contentBinding.ivDelete
                // The delete icon shows only when there is text, so both null and "" hide it.
                ivDelete.visibility = if (text == null || text.length == 0) View.GONE else View.VISIBLE
                etSearch.addTextChangedListener(watcher)
                return Unit
            }
            else -> {
                val activity = b as RechargeActivity
                val channel = value as RechargeChannelBean?
                val vipList = channel?.vipOpenGoods
                // A null channel, a null list and an empty list all count as empty, and the VIP
                // title and list are hidden or shown together.
                val isEmpty = vipList == null || vipList.isEmpty()
                val tvRechargeVip = activity.contentBinding.tvRechargeVip
                tvRechargeVip.visibility = if (isEmpty) View.GONE else View.VISIBLE
                val rvVipList = activity.contentBinding.rvVipList
                rvVipList.visibility = if (isEmpty) View.GONE else View.VISIBLE
                // The list is submitted even when it is null or empty.
                activity.vipAdapter.submitList(channel?.vipOpenGoods)
                return Unit
            }
        }
    }
}
