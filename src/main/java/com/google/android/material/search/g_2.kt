package com.google.android.material.search

import android.view.View
import com.md.playlet.feature.common.dialog.SelectPhotoDialog

/**
 * Click listeners chosen by [a]: 1 closes a SelectPhotoDialog.
 */
class g_2(@JvmField val b: Any?, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (a) {
            1 -> (b as SelectPhotoDialog).dismiss()
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
