/*
 * Supplies MaterialDialog with a custom DialogBehavior that inflates the library's base layout,
 * uses one fixed theme, paints a rounded background and borrows ModalDialog's window sizing.
 * MaterialDialog calls these hooks while it builds and shows the dialog, and onPostShow then moves
 * focus onto a button.
 */
package com.md.playlet.core.ui.ext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import androidx.core.view.isVisible
import com.md.playlet.core.ui.R

object AppDialogBehavior : DialogBehavior {

    /**
     * Returning false leaves dismissal to MaterialDialog's own handling.
     */
    override fun onDismiss(): Boolean {
        return false
    }

    /**
     * The same theme is returned whether isDark is true or false.
     */
    override fun getThemeRes(isDark: Boolean): Int = R.style.AlertDialogTheme

    override fun getDialogLayout(root: ViewGroup): DialogLayout {
        // Expects the root built by createView to be a DialogLayout; any other root throws
        // ClassCastException.
        return root as DialogLayout
    }

    override fun onPostShow(dialog: MaterialDialog) {
        // The negative button gets focus first, the positive one only when the negative is hidden,
        // and neither gets it when both are hidden; post defers requestFocus until queued layout
        // work has run.
        val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
        if (negativeButton.isVisible) {
            negativeButton.post { negativeButton.requestFocus() }
        } else {
            val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
            if (positiveButton.isVisible) {
                positiveButton.post { positiveButton.requestFocus() }
            }
        }
    }

    override fun onPreShow(dialog: MaterialDialog) {
    }

    override fun createView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog,
    ): ViewGroup {
        return layoutInflater.inflate(com.afollestad.materialdialogs.R.layout.md_dialog_base, null, false) as ViewGroup
    }

    override fun setBackgroundColor(
        view: DialogLayout,
        @ColorInt background: Int,
        radius: Float,
    ) {
        // The first four values, two per corner, round the top corners by radius, and the last
        // four leave the bottom corners square.
        view.cornerRadii = (floatArrayOf(
            radius, radius,
            radius, radius,
            0.0F, 0.0F,
            0.0F, 0.0F
        ))
        // The drawable itself rounds all four corners by radius and is filled with the background
        // color.
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.cornerRadius = radius
        backgroundDrawable.setColor(background)
        view.setBackground(backgroundDrawable)
    }

    override fun setWindowConstraints(
        context: Context,
        window: Window,
        view: DialogLayout,
        maxWidth: Int?
    ) {
        ModalDialog.setWindowConstraints(context, window, view, maxWidth)
    }

}
