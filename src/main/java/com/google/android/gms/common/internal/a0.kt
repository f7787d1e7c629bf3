package com.google.android.gms.common.internal

import android.widget.EditText

/**
 * App-owned text helper.
 */
object a0 {
    /**
     * The field's text without surrounding whitespace.
     */
    @JvmStatic
    fun a(editText: EditText): String = editText.text.toString().trim()
}
