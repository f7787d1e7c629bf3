package com.md.playlet.core.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.ext.LoadingDialogHelper
import com.md.playlet.core.ui.fragment.BaseVmFragment
import feature.ItemClickHelper

abstract class BaseFragment<VB : ViewBinding> : BaseVmFragment<VB>() {
    override fun initView() {
    }

    /**
     * Shows the shared loading dialog with message. onReload dismisses it.
     */
    final override fun showMessage(message: String) {
        LoadingDialogHelper.showLoadingDialog(this, message)
    }

    final override fun onReload() {
        LoadingDialogHelper.dismissLoadingDialog(this)
    }

    /**
     * Null views are dropped. ItemClickHelper only ever gets a non-null view.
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
