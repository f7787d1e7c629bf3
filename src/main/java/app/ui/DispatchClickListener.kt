/*
 * One click listener serves two screens, chosen by kind. first and second are cast to the types
 * that kind expects, so mismatched arguments throw ClassCastException on click. Kind 0 takes a
 * ViewHolder and a BaseQuickAdapter and reads the holder's adapter position. Any other kind takes
 * an account-info binding and activity, closes the keyboard on the name field, and shows the
 * DialogFragment that Router creates from a class-name string, with arguments naming the avatar
 * and a CropParams.
 */
package app.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.model.entity.CropParams
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.account.databinding.ActivityAccountInfoBinding

class DispatchClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val qh = first as RecyclerView.ViewHolder
                val ba = second as BaseQuickAdapter<*, *>
                val position = qh.bindingAdapterPosition
                // NO_POSITION means the holder no longer maps to an adapter item, for example
                // after it was removed.
                if (position != RecyclerView.NO_POSITION) {
                    // Child click listeners are registered per view id, in a table the library
                    // keeps to itself.
                    throw UnsupportedOperationException("BaseQuickAdapter child click table is internal to the library")
                }
            }
            else -> {
                val binding = first as ActivityAccountInfoBinding
                val activity = second as AccountInfoActivity
                KeyboardUtils.hideSoftInput(binding.etName)
                val params = CropParams()
                val supportFragmentManager: FragmentManager? = activity.supportFragmentManager
                val fragment =
                    Router.createInstance("com.md.playlet.feature.common.dialog.SelectPhotoDialog") as DialogFragment?
                if (supportFragmentManager != null && fragment != null) {
                    fragment.arguments = bundleOf("key_content" to "user_avatar", "key_parcel" to params)
                    fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
                }
            }
        }
    }
}
