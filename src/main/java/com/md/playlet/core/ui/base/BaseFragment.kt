/*
 * Connects BaseVmFragment hooks to app behaviour. showMessage and onReload show and dismiss the
 * loading dialog, and clicks and actions go to ItemClickHelper. The remaining hooks are empty for
 * subclasses to fill.
 */
package com.md.playlet.core.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.ext.dismissLoadingDialog
import com.md.playlet.core.ui.ext.showLoadingDialog
import com.md.playlet.core.ui.fragment.BaseVmFragment
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import feature.ItemClickHelper

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVmFragment<VB>() {
    abstract override val viewModel: VM

    override fun initView() {
    }

    final override fun showMessage(message: String) {
        showLoadingDialog(message)
    }

    final override fun onReload() {
        dismissLoadingDialog()
    }

    /**
     * A null view is ignored, so ItemClickHelper only ever receives a real view.
     */
    final override fun onItemClick(id: Int, view: View?) {
        view?.let {
            ItemClickHelper.onItemClick(id, it)
        }
    }

    final override fun onItemAction(view: View?, message: String) {
        view?.let {
            ItemClickHelper.onItemAction(it, message)
        }
    }

    override fun setupArguments() {
    }

    override fun afterViewCreated() {
    }

    override fun onRetry() {
    }

    override fun onVisible() {
    }
}
