/*
 * Clickable span that passes the clicked TextView, or null for any other view, to a callback, with
 * no link styling.
 */
package com.md.playlet.core.ui.ext

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class TextViewClickSpan(val callback: (TextView?) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        val tv = (widget as? TextView)
        tv?.highlightColor = Color.TRANSPARENT
        // Cancels the widget's pending click and long-press events, so the tap acts only through
        // this span.
        widget.cancelPendingInputEvents()
        callback(tv)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 不调用 super，避免默认的下划线和链接颜色
    }
}
