/*
 * Handles the auto-pay switch of a PlayerSettingsDialog. A logged-out user has the switch forced
 * back off and is sent to login. For a logged-in user, switching on shows a dialog fragment built
 * by class name through Router.Navigator, and switching off goes straight to the view model.
 * Detaching the listener before the reset and reattaching dialog.autoPayListener after it keeps
 * the forced change from running this code again.
 */
package com.md.playlet.feature.theater.dialog

import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.work.impl.model.p1_2
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding

class AutoPayToggleListener(
    val dialog: PlayerSettingsDialog,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!UserManager.isLoggedIn()) {
            // Revert the switch silently and ask the user to log in first.
            (dialog.binding as DialogPlayerSettingsBinding).autoPaySwitch.setOnCheckedChangeListener(null)
            (dialog.binding as DialogPlayerSettingsBinding).autoPaySwitch.isChecked = false
            (dialog.binding as DialogPlayerSettingsBinding).autoPaySwitch.setOnCheckedChangeListener(dialog.autoPayListener)
            Router.Navigator.openLogin(buttonView.context)
        } else {
            if (isChecked) {
                val otherPlatformFM = dialog.childFragmentManager
                val shortPlayId = dialog.selectedIndex
                val callback = p1_2(dialog, 2)
                // If createInstance gives null, nothing is shown and the switch simply stays on.
                val instance: DialogFragment? = Router.Navigator.createInstance("com.md.playlet.feature.wallet.dialog.AutoPayDialog") as DialogFragment?
                if (otherPlatformFM != null && instance != null) {
                    // The wallet module is not a compile-time dependency, so the callback is injected reflectively.
                    val field = instance.javaClass.getDeclaredField("callback")
                    field.isAccessible = true
                    field.set(instance, callback)
                    // The new dialog gets dialog.selectedIndex under key_content and is tagged
                    // with its own simple class name.
                    instance.arguments = bundleOf("key_content" to shortPlayId)
                    instance.show(otherPlatformFM, instance.javaClass.simpleName)
                }
            } else {
                // Turning auto-pay off applies isAutoBuy = false at once, with no confirmation
                // dialog.
                dialog.viewModel.applySettings(isAutoBuy = false)
            }
        }
    }
}
