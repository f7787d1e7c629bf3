/*
 * Shows or removes an inflated network-error layout inside a ConstraintLayout, depending on
 * whether an AppException is passed. The shared errorViewIndices map records, per container hash
 * code, the child index where the error view was added, so a later call with a null exception can
 * remove that same child. Repeated calls with an error while an entry exists add nothing.
 */
package app.netError

import android.util.SparseIntArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.network.AppException
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.databinding.LayoutNetworkErrorBinding

object NetErrorViewHelper {
    /**
     * Keyed by the container's hashCode and valued with its error view's child index; it lives as
     * long as this object.
     */
    val errorViewIndices = SparseIntArray()

    fun updateNetErrorView(
        view: ConstraintLayout?,
        hasTitle: Boolean,
        e: AppException?,
        onRetry: () -> Unit
    ) {
        val visible = e != null
        "visible, $visible".logVerbose()

        view?.let {
            val key = it.hashCode()
            "key: $key".logVerbose()

            if (visible) {
                // A negative result means no error view is recorded for this container, so one is
                // built; otherwise the existing view and its message stay unchanged.
                if (errorViewIndices.indexOfKey(key) < 0) {
                    "show net error view".logError()

                    val binding = LayoutNetworkErrorBinding.inflate(LayoutInflater.from(view.context))
                    // MATCH_CONSTRAINT height lets the top and bottom constraints set the size,
                    // filling from the title or parent top down to the parent bottom.
                    val lp = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    )
                    if (hasTitle) {
                        lp.topToBottom = R.id.titleLayout // put it below titleLayout
                    } else {
                        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID // stretch down to the parent's bottom
                    view.addView(binding.root, lp)

                    val index = view.indexOfChild(binding.root)
                    "index: $index".logVerbose()
                    errorViewIndices.put(key, index)

                    binding.tvContent.text = e?.errorMsg
                    binding.btnReload.setOnClickListener { onRetry() }
                }
            } else {
                "remove net error view".logVerbose()
                // Any Throwable from removal is swallowed, and in that case the key is not
                // deleted.
                if (errorViewIndices.indexOfKey(key) >= 0) {
                    try {
                        it.removeViewAt(errorViewIndices[key])
                        errorViewIndices.delete(key)
                    } catch (_: Throwable) {
                        // ignore removing error
                    }
                }
            }
        }
    }
}
