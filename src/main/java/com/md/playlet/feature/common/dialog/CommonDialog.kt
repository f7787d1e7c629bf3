/*
 * Shows a confirmation dialog whose text, icon and buttons come from its fragment arguments. The
 * "key_boolean" argument picks centred or bottom placement, and "key_type" picks one of several
 * preset looks. The cancel and confirm buttons get their click listeners in initWindow, and both
 * listeners receive this dialog. When the dialog is dismissed, the value held in result is passed
 * to the optional callback.
 */
package com.md.playlet.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.common.databinding.DialogCommonBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonDialog : Hilt_CommonDialog<DialogCommonBinding, BaseViewModel>() {

    /**
     * When false, getGravity anchors the dialog to the bottom edge; setupArguments fills it from
     * "key_boolean".
     */
    var centered: Boolean = false

    override val viewModel: BaseViewModel by viewModels()

    @JvmField
    var result: Int = 0

    @Keep
    private var callback: ((result: Int) -> Unit)? = null

    override fun initView() {
    }

    override fun createBinding(): DialogCommonBinding {
        return DialogCommonBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        // For example, centered = false gives BOTTOM or CENTER_HORIZONTAL, a bottom-centred sheet,
        // while true defers to the base class gravity.
        return if (centered) super.getGravity() else Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun setupArguments() {
        // Missing arguments or a missing key both fall back to false, so placement defaults to the
        // bottom.
        centered = arguments?.getBoolean("key_boolean", false) ?: false
    }

    override fun initListeners() {
        binding.title.text = arguments?.getString("key_title")
        binding.content.text = arguments?.getString("key_content")
        // The dialog type decides icon, buttons and colours
        when (val type = arguments?.getInt("key_type")) {

            // A missing "key_type" (null) or any value outside 1 to 6 matches no branch, so the
            // layout's own icon visibility and button texts stay as inflated.
            1 -> {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(R.drawable.ic_user_blocked)
            }

            2 -> {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(R.drawable.ic_upload_source_big)
                binding.cancel.visibility = View.GONE
                binding.confirm.setText(R.string.know)
            }

            3 -> {
                binding.cancel.visibility = View.GONE
                binding.confirm.setText(R.string.done)
            }

            4,
            5 -> {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(R.drawable.ic_vip_guide)
                binding.cancel.visibility = View.GONE
                binding.title.setTextColor(R.color.color_f0cd8c.getColorCompat())
                binding.content.setTextColor(R.color.color_caad82.getColorCompat())
                // Types 4 and 5 share the gold styling and differ only in this label: 4 reads as
                // open VIP, 5 as renew VIP.
                binding.confirm.setText(if (type == 4) R.string.open_vip_now else R.string.renew_vip_now)
                binding.confirm.setTextColor(R.color.color_19191d.getColorCompat())
                binding.confirm.setBackgroundResource(R.drawable.shape_f0cd8c_r26)
            }

            6 -> {
                binding.cancel.setText(R.string.not_now2)
                binding.confirm.setText(R.string.open_vip_now)
            }

        }
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        binding.cancel.setOnClickListener(CommonDialogCancelListener(this))
        binding.confirm.setOnClickListener(CommonDialogConfirmListener(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, however it was triggered, and does nothing when no
        // callback is set.
        callback?.invoke(result)
    }

    override fun isCompatEnabled(): Boolean {
        return false
    }

}
