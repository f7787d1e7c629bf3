/*
 * Handles a back press for the main activity when the stored kind is not 0; kind 0 throws instead.
 * The captured object is cast to the activity, and the current bottom-navigation tab decides
 * whether the press leaves landscape, switches tabs or runs the two-second exit check against the
 * activity's stored timestamp.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.md.playlet.MainActivity
import com.md.playlet.R
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.core.ui.ext.showToast

class g_2(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("lambda internal to androidx.work")
            else -> {
                val activity = b as MainActivity
                val selectedItemId = activity.contentBinding.navigationView.selectedItemId
                // On the recommend tab in landscape, a press only returns to portrait and neither
                // updates the timestamp nor counts toward exiting.
                if (selectedItemId == R.id.navigation_recommend && activity.isLandscape()) {
                    activity.lockPortrait()
                } else {
                    if (selectedItemId != R.id.navigation_recommend && selectedItemId != R.id.navigation_theater) {
                        // Any tab other than recommend or theater is switched to recommend, and
                        // the same press still goes through the exit check below.
                        activity.contentBinding.navigationView.selectedItemId = R.id.navigation_recommend
                    }
                    // A second back press within two seconds leaves the app
                    if (System.currentTimeMillis() - activity.lastBackPressTime < 2000L) {
                        // The callback is disabled before finish so it stops intercepting back
                        // presses while the activity closes.
                        activity.backPressedCallback?.isEnabled = false
                        activity.finish()
                    } else {
                        // For example, presses at 1000 ms and 2500 ms are 1500 ms apart, so the
                        // second finishes; presses 3000 ms apart only reset the timestamp and show
                        // the toast again.
                        activity.lastBackPressTime = System.currentTimeMillis()
                        showToast(R.string.exit_app)
                    }
                }
                Unit
            }
        }
    }
}
