/*
 * Makes a span of text open its URL in the in-app web page when tapped, and ignores empty,
 * whitespace-only or literal null URLs. Pending input events on the host view are then cancelled,
 * so its own click does not also fire.
 */
package com.md.playlet.core.ui.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.md.playlet.core.common.AppGlobals

class LinkClickableSpan(val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (url.isEmpty() || url == "null" ||
            url.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }) return
        val context = AppGlobals.getApp()
        Router.openWebPage(context, url)
        widget.cancelPendingInputEvents()
    }

    // Leaves the text without link colour or underline
    override fun updateDrawState(ds: TextPaint) {}
}
