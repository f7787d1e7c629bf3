/*
 * Dispatches a callback value by caseIndex to one of three screens: a settings list, a batch pay
 * screen and the main activity's tab adapter. Each case casts target and value to its own types,
 * and cases 0 and 1 throw.
 */
package androidx.work.impl.model

import com.md.playlet.MainActivity
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.feature.account.activity.SettingsActivity
import com.md.playlet.feature.wallet.activity.BatchPayActivity
import ads.config.MainTab
import ads.config.PayResult
import app.support.AppUtils

// Shared callback; caseIndex selects which action runs for the given target.
public class q_2(
    @JvmField public val target: Any,
    @JvmField public val caseIndex: Int,
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0, 1 -> throw UnsupportedOperationException("kind $caseIndex: library-internal, not built here")
            2 -> {
                val it = target as SettingsActivity
                val position = value as Int
                // Only position 1 sends the feedback email; the support address comes from the
                // base config and is null when no base config is loaded.
                if (position == 1) {
                    AppUtils.sendFeedbackEmail(it, GlobalConfigManager.baseConfig?.supportEmail)
                }
            }
            3 -> {
                val it = target as BatchPayActivity
                val pr = value as PayResult
                // goBack runs for every pay result, whatever the result holds.
                it.goBack()
            }
            else -> {
                val it = target as MainActivity
                val list = value as List<Any?>
                val adapter = it.fragmentAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.items = list as MutableList<MainTab>
                adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
