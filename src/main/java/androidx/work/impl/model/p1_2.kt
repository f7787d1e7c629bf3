/*
 * Routes one callback value to a UI or data update chosen by caseIndex: the constructor fixes a
 * target object and a case, and each invoke casts both to the types that case expects before
 * acting. The cases cover a registration screen's two password fields, a player settings dialog's
 * auto-pay switch, a theater fragment's tab strip and pager, and a series detail bean's collect
 * flag.
 */
package androidx.work.impl.model

import android.util.TypedValue
import app.bean.SeriesDetailBean
import com.md.playlet.core.model.bean.theater.TagBean
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.account.activity.RegisterActivity
import com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog
import com.md.playlet.feature.theater.fragment.TheaterFragment

// Shared callback; caseIndex selects which action runs for the given target.
public class p1_2(
    @JvmField public val target: Any,
    @JvmField public val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Each case casts target and value to fixed types, so a payload that doesn't match caseIndex
     * fails with ClassCastException. Case 0 is the library's own; every other case returns Unit.
     */
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> throw UnsupportedOperationException("kind $caseIndex: library-internal, not built here")
            1 -> {
                val it = target as RegisterActivity
                val isEnable = value as Boolean
                // Both password fields get the same selected state, so they always change
                // together.
                it.contentBinding.etPasswordLayout.editText.isSelected = isEnable
                it.contentBinding.etPasswordLayout2.editText.isSelected = isEnable
            }
            2 -> {
                val it = target as PlayerSettingsDialog
                val state = value as Int
                // Only state 1 applies the settings; any other value, including 0, resets the
                // switch instead.
                if (state == 1) {
                    it.viewModel.applySettings(true)
                } else {
                    // Reset the switch without triggering its listener
                    (it.binding as DialogPlayerSettingsBinding).autoPaySwitch.setOnCheckedChangeListener(null)
                    (it.binding as DialogPlayerSettingsBinding).autoPaySwitch.isChecked = false
                    (it.binding as DialogPlayerSettingsBinding).autoPaySwitch.setOnCheckedChangeListener(it.autoPayListener)
                }
            }
            3 -> {
                val it = target as TheaterFragment
                val tags = value as List<TagBean>?
                it.isTabsLoaded = true
                val adapter = it.pagerAdapter
                if (adapter != null) {
                    // The adapter's tag list is replaced in place by clearing and refilling it,
                    // not by assigning a new list.
                    adapter.tags.clear()
                    adapter.tags.addAll(tags!!)
                    adapter.notifyDataSetChanged()
                }
                // The tab strip is rebound after the pager data changes, so its titles follow the
                // new tags; a null list passes a null title array.
                it.binding.slidingTabLayout.setViewPager(it.binding.viewPager, tags?.toTypedArray())
                val tabLayout = it.binding.slidingTabLayout
                val indicatorMargin = 14.dpToPx()
                tabLayout.indicatorGravity = 80
                tabLayout.indicatorMarginBottom = indicatorMargin
                // updateTabStyles runs after the indicator gravity and 14dp bottom margin are set,
                // so the new values take effect.
                tabLayout.updateTabStyles()
                it.binding.slidingTabLayout.scrollTo(0, 0)
                val tabSize = it.binding.slidingTabLayout.unselectTextSize
                // The category label uses the unselected tab text size in pixels, but never less
                // than 14sp converted to pixels; for example, tabs at 30px with 14sp equal to 42px
                // give the label 42px.
                it.binding.tvCategory.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabSize.toFloat().coerceAtLeast(14f.applyDimension(TypedValue.COMPLEX_UNIT_SP))
                )
            }
            else -> {
                val it = target as SeriesDetailBean
                val isCollect = value as Boolean
                // Only the bean's field changes here; no view is refreshed.
                it.isCollect = isCollect
            }
        }
        return Unit
    }
}
