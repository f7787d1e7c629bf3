/*
 * Shows a bottom-anchored dialog asking the user to allow notifications, with optional body text
 * from the "key_content" argument. initWindow registers a permission-request launcher and connects
 * the disagree and agree buttons to listeners built with this dialog and the code 1. The
 * launcher's result handler dismisses the dialog.
 */
package com.md.playlet.feature.common.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.fragment.FragmentClickListener
import com.md.playlet.feature.account.fragment.MultiActionClickListener
import com.md.playlet.feature.common.databinding.DialogOpenNotificationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenNotificationDialog : Hilt_OpenNotificationDialog<DialogOpenNotificationBinding, BaseViewModel>() {

    override val viewModel: BaseViewModel by viewModels()

    override fun initView() {
    }

    override fun createBinding(): DialogOpenNotificationBinding {
        return DialogOpenNotificationBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun setupArguments() {

    }

    override fun initListeners() {
        // Without "key_content", the text from the layout stays in place.
        arguments?.getString("key_content")?.let {
            binding.content.text = it
        }
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        // Assigns the lateinit launcher, so it must not be used before initWindow has run. The
        // result callback ignores whether permission was granted and dismisses the dialog either
        // way.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                dismiss()
            }
        binding.disagree.setOnClickListener(FragmentClickListener(this, 1))
        binding.agree.setOnClickListener(MultiActionClickListener(this, 1))
    }

    override fun isCompatEnabled(): Boolean {
        return false
    }

    /**
     * Public so that code outside the dialog can launch the permission request; reading it before
     * initWindow assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

}
