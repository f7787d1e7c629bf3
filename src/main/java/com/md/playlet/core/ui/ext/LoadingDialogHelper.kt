package com.md.playlet.core.ui.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.R

/**
 * Loading弹窗显示与隐藏
 */
@SuppressLint("StaticFieldLeak")
var loadingDialog: MaterialDialog? = null

/**
 * Drops the shared dialog when it was built for another activity than [activity], which may be
 * destroyed by now; showing that one again would fail.
 */
fun dropLoadingDialogOfOtherActivity(activity: Context) {
    if (loadingDialog?.windowContext !== activity) {
        runCatching { loadingDialog?.dismiss() }
        loadingDialog = null
    }
}

/**
 * Fragment显示Loading对话框
 */
fun Fragment.showLoadingDialog(message: String = "加载中，请稍候...", onCancel: (() -> Unit)? = null) {
    // Returns silently when the fragment has no activity.
    val activity = activity ?: return
    // Only one loading dialog exists app-wide. An existing one of the same activity is reused, so
    // onCancel from a later call is ignored.
    dropLoadingDialogOfOtherActivity(activity)
    if (loadingDialog == null) {
        val dialog = MaterialDialog(activity, AppDialogBehavior)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(false)
        dialog.noAutoDismiss()
        dialog.maxWidth(literal = dpToPx(36))
        dialog.customView(R.layout.dialog_progress_loading)
        // Fragment生命周期绑定，生命周期结束时，自动关闭dialog
        dialog.lifecycleOwner(this)
        // Cancelling clears loadingDialog and then runs onCancel. Touching outside does not
        // cancel.
        dialog.onCancel(MultiTypeCallback(onCancel, 0))
        dialog.view.setBackgroundColor(Color.TRANSPARENT)
        loadingDialog = dialog
    }
    // show() can throw once the window is gone. Such a failure is only logged.
    runCatching {
        if (!activity.isFinishing && !activity.isDestroyed) {
            loadingDialog?.show()
        }
    }.onFailure {
        logDebug("Show loading failed in fragment, msg: ${it.message}")
    }
}

fun Fragment.dismissLoadingDialog() {
    runCatching {
        loadingDialog?.dismiss()
        // If dismiss() throws, this line is skipped and the reference stays set.
        loadingDialog = null
    }.onFailure {
        logDebug("Dismiss loading failed in fragment, msg: ${it.message}")
    }
}
