/*
 * Groups several callbacks behind one Function1, picking the body by index a and casting receiver
 * b to the type that body needs. The bodies write into a MutableState, refresh a language list and
 * its follow-system switch, check pending recharge orders, set a spending-record column width, or
 * go back from a base activity.
 */
package androidx.compose.runtime

import ads.config.LanguageEntity
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.feature.account.activity.LanguageFollowSystemCheckListener
import com.md.playlet.feature.account.activity.LanguageSettingsActivity
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.md.playlet.feature.wallet.adapter.SpendingRecordAdapter

// Runs one of several lambda bodies, chosen by the index passed at construction

class v0_2 (
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Any index outside 0 to 3 reaches the else body, which ignores value and only calls goBack.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> run {
                (b as MutableState<Any?>).value = value
                Unit
            }
            1 -> run {
                val activity = b as LanguageSettingsActivity
                // The pair carries the selected index first and the language list second.
                val languages = value as Pair<*, *>
                activity.mAdapter.submitList(languages.second as List<LanguageEntity>?)
                val adapter = activity.mAdapter
                val selected = (languages.first as Number).toInt()
                val previous = adapter.selectedIndex
                // Move the selection mark to the new language
                if (previous != selected) {
                    adapter.selectedIndex = selected
                    // Both the old and the new row rebind with the "select" payload, so moving
                    // from 2 to 5 refreshes only rows 2 and 5.
                    adapter.notifyItemChanged(previous, "select")
                    adapter.notifyItemChanged(selected, "select")
                }
                // A negative index such as -1 turns the switch on, and 0 or more turns it off.
                val isFollowSystem = (languages.first as Number).toInt() < 0
                // The listener is attached before setChecked, so a change of checked state here
                // also reaches LanguageFollowSystemCheckListener.
                activity.contentBinding.followSystemSwitch.setOnCheckedChangeListener(LanguageFollowSystemCheckListener(activity))
                activity.contentBinding.followSystemSwitch.setChecked(isFollowSystem)
                Unit
            }
            2 -> run {
                val activity = b as RechargeActivity
                activity.paymentHelper.checkPendingOrders(true, null)
                Unit
            }
            3 -> run {
                val adapter = b as SpendingRecordAdapter
                val params = value as ConstraintLayout.LayoutParams
                // Only the passed params are changed; the width comes from the adapter's
                // timeWidth.
                params.width = adapter.timeWidth
                Unit
            }
            else -> run {
                val activity = b as BaseVmActivity
                activity.goBack()
                Unit
            }
        }
    }
}
