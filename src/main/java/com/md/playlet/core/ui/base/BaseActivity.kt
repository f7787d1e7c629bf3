/*
 * Gives activities typed binding and view model members. Click routing and loading-dialog handling
 * are final, while initView and initListeners stay empty hooks. The dialog is created on first use
 * in showLoadingDialog, shown only while the activity is alive, and released in onLoadData.
 */
package com.md.playlet.core.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.core.ui.ext.AppDialogBehavior
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.dropLoadingDialogOfOtherActivity
import com.md.playlet.core.ui.ext.loadingDialog
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import feature.ItemClickHelper

/**
 * Sends click and action callbacks to ItemClickHelper. showLoadingDialog shows and onLoadData
 * dismisses the shared dialog held in LoadingDialogHelper.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVmActivity() {
    abstract override val contentBinding: VB

    abstract override val viewModel: VM

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * This is final, so every click from subclasses goes through ItemClickHelper.
     */
    final override fun onItemClicked(id: Int, view: View) {
        ItemClickHelper.onItemClick(id, view)
    }

    final override fun onViewAction(view: View, message: String) {
        ItemClickHelper.onItemAction(view, message)
    }

    override fun initListeners() {
    }

    /**
     * If no dialog is held, this does nothing. Errors from dismiss are logged rather than thrown,
     * and clearing the field lets the next show build a fresh dialog.
     */
    final override fun onLoadData() {
        runCatching {
            loadingDialog?.dismiss()
            loadingDialog = null
        }.onFailure {
            "Dismiss loading failed in activity, msg: ${it.message}".logDebug()
        }
    }

    final override fun showLoadingDialog(message: String) {
        // One dialog is built and reused while LoadingDialogHelper holds it for this activity.
        // Cancelling clears it, so the next call builds a new one.
        dropLoadingDialogOfOtherActivity(this)
        if (loadingDialog == null) {
            loadingDialog =
                MaterialDialog(this, AppDialogBehavior).apply {
                    // Back can cancel the dialog but an outside touch cannot. noAutoDismiss stops
                    // dialog actions from closing it on their own.
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    noAutoDismiss()
                    // A 36 dp maximum width sizes the dialog to the progress view alone.
                    maxWidth(literal = 36.dpToPx)
                    customView(R.layout.dialog_progress_loading)
                    // Tying the dialog to this activity's lifecycle lets it close with the
                    // activity.
                    lifecycleOwner(this@BaseActivity)
                    onCancel { loadingDialog = null }
                    // The transparent background leaves only the progress content visible.
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
        }
        runCatching {
            // Showing on a finishing or destroyed activity can fail on its window. The check skips
            // that case, and runCatching logs any other failure.
            if (!isFinishing && !isDestroyed) {
                loadingDialog?.show()
            }
        }.onFailure {
            "Show loading failed in activity, msg: ${it.message}".logDebug()
        }
    }
}
