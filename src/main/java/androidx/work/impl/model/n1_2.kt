/*
 * Runs one of several callbacks, chosen by the stored kind. Kind 1 goes back from the account
 * screen, and kind 2 opens a category panel inside the theater fragment and gives it a back
 * handler. Any other kind except 0 prunes the date sets in a preferences edit and rewrites a
 * count, while kind 0 throws.
 */
package androidx.work.impl.model

import androidx.activity.addCallback
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.getCenterLocationInWindow
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.account.fragment.UiActionLambda
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.FragmentTheaterBinding
import com.md.playlet.feature.theater.fragment.CategoryFragment
import com.md.playlet.feature.theater.fragment.TheaterFragment
import storage.PreferenceStore

class n1_2(o: Any?, i1: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i1

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        return when (a) {
            // Kind 0 was a WorkTagDao query, which androidx.work keeps internal.
            0 -> throw UnsupportedOperationException("WorkTagDao query is internal to androidx.work")
            1 -> {
                val activity = b as AccountInfoActivity
                activity.goBack()
                Unit
            }
            2 -> {
                val fragment = b as TheaterFragment
                val categoryFragment = CategoryFragment()
                val unselectTextSize = (fragment.binding as FragmentTheaterBinding).slidingTabLayout.unselectTextSize
                // The panel's expanded text size is the tab bar's unselected size, raised to at
                // least 14 after applyDimension(2); a larger unselected size is kept as it is.
                categoryFragment.expandTextSize = unselectTextSize.toFloat().coerceAtLeast(14.0f.applyDimension(2))
                val tvCategory = (fragment.binding as FragmentTheaterBinding).tvCategory
                // The category label's center in window coordinates becomes the panel's reveal
                // point.
                categoryFragment.revealCenter = tvCategory.getCenterLocationInWindow()
                fragment.categoryFragment = categoryFragment
                // replace swaps out whatever panel the container holds, so opening it again does
                // not stack a second panel.
                fragment.childFragmentManager.beginTransaction().replace(R.id.category_container, categoryFragment)
                    .commit()
                fragment.backCallback = null
                // The new callback is bound to the fragment's lifecycle and enabled at once; if
                // the fragment has no activity, the field stays null.
                fragment.backCallback = fragment.activity?.onBackPressedDispatcher
                    ?.addCallback(fragment, true, UiActionLambda(fragment, 2))
                Unit
            }
            else -> {
                val store = b as PreferenceStore
                val preferences = o as MutablePreferences
                // The count key holds a Long, so the Set check in the loop never removes it.
                val countKey = PreferenceStore.countKey
                var count = 0L
                // Each set keeps only today's entry; sets without it are removed
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as Preferences.Key<Set<String>>
                        val value = entry.value as Set<*>
                        val today = store.formatDate(System.currentTimeMillis())
                        // For example, a set holding yesterday and today becomes just today and
                        // adds 1 to the count, while a set holding only yesterday is removed.
                        if (value.contains(today)) {
                            preferences[key] = setOf(today)
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // The count key ends up holding the number of sets kept, and it is removed
                // entirely when no set holds today's date.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = count
                }
                // This kind returns null, while the other kinds return Unit.
                null
            }
        }
    }
}
