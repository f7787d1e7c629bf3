/*
 * Turns each value the observed live data emits into a toast: an Int is taken as a string resource
 * id, and a String as the text.
 */
package observer

import androidx.lifecycle.Observer
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.core.ui.ext.showToast

/**
 * Shows the prompts a view model posts through its eventLiveData: a string resource id or a text.
 */
class ActivityObserver(private val activity: BaseVmActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Values of any other type are dropped without a toast.
        when (value) {
            is Int -> showToast(value)
            is String -> showToast(value)
        }
    }
}
