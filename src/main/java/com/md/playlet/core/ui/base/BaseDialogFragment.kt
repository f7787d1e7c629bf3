/*
 * Base for dialog fragments. onCreateView inflates a typed binding, then runs setupView, initView
 * and setupData in that order. It also routes the view model's loading signals to the loading
 * dialog. onStart sizes the window, centres it and clears its background, and onDestroyView drops
 * the binding.
 */
package com.md.playlet.core.ui.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.ext.dismissLoadingDialog
import com.md.playlet.core.ui.ext.showLoadingDialog
import com.md.playlet.core.ui.viewmodel.BaseViewModel

abstract class BaseDialogFragment<VB : ViewBinding, VM : BaseViewModel> : DialogFragment() {
    private var _binding: VB? = null
    abstract val viewModel: VM

    /**
     * The cast is unchecked. binding holds a value only between onCreateView and onDestroyView.
     */
    val binding: VB get() = _binding as VB

    open fun setupView(view: View) {}
    open fun initView() {}
    abstract fun setupData()
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    abstract fun inflateBinding(): VB

    fun showDialog(fragmentManager: FragmentManager) {
        // The class's simple name is used as the fragment tag.
        show(fragmentManager, this::class.java.simpleName)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // inflateBinding receives neither the inflater nor the container passed to this method.
        _binding = inflateBinding()
        _binding?.root?.let { setupView(it) }
        initView()
        // Each showLoading value is passed as the dialog message, and each dismissLoading event
        // closes the dialog.
        viewModel.uiState.showLoading.observe(this) {
            showLoadingDialog(it)
        }
        viewModel.uiState.dismissLoading.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
        }
        // setupData runs after the observers are attached, so loading state it posts is delivered
        // once the fragment starts.
        setupData()
        return _binding?.root
    }

    final override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // A value of 0 falls back to WRAP_CONTENT. For example, MATCH_PARENT (-1) is kept,
            // while 0 becomes WRAP_CONTENT (-2).
            params.width = if (getDialogWidth() != 0) getDialogWidth() else ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = if (getDialogHeight() != 0) getDialogHeight() else ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
