/*
 * Creates the report dialog by class name through Router and stores the object in resultHolder.
 * When a FragmentManager is present, it shows the object as a DialogFragment with id, type and
 * title arguments, tagged by its class's simple name.
 */
package app.ui.feature

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.md.playlet.core.ui.util.Router
import kotlin.jvm.internal.Ref

class ReportDialogOpener(

    val resultHolder: Ref.ObjectRef<Any?>,
    val fragmentManager: FragmentManager?,
    private val id: Long?,
    private val type: Int,
    private val title: String?,

    ) : () -> Unit {

    override fun invoke() {
        val dialog: Any? = Router.createInstance("com.md.playlet.feature.common.dialog.ReportDialog")
        // The object is stored before any check, so resultHolder receives it even when nothing is
        // shown.
        resultHolder.element = dialog
        fragmentManager?.let {
            (dialog as DialogFragment?)?.also { dialogFragment ->
                dialogFragment.arguments = bundleOf(
                    "key_id" to id,
                    "key_type" to type,
                    "key_title" to title,
                )
                dialogFragment.show(fragmentManager, dialogFragment.javaClass.simpleName)
            }
        }
    }

}
