/*
 * Styles a SpanRangeBuilder: setRangeByTarget stores a range in spanStart and spanEnd, the make
 * and set calls add spans over that range, and setIntoTextView puts the result into a TextView.
 * Each range-based call uses whatever range was set last.
 */
package com.md.playlet.core.ui.ext

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

fun SpanRangeBuilder.setIntoTextView(tv: TextView?) {
    tv?.apply {
        // A ClickableSpan receives touches only through LinkMovementMethod, which is set only when
        // makeClickable ran on this builder.
        if (hasClickSpan) movementMethod = LinkMovementMethod.getInstance()
        text = this@setIntoTextView
    }
}

fun SpanRangeBuilder.makeBold() {
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpan(Typeface.create(null as Typeface?, Typeface.BOLD))
    } else {
        StyleSpan(Typeface.BOLD)
    }).let {
        setSpan(it, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpanRangeBuilder.makeClickable(listener: (TextView?) -> Unit) {
    hasClickSpan = true
    // hasClickSpan tells setIntoTextView to enable link movement.
    setSpan(TextViewClickSpan(listener), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpanRangeBuilder.setForegroundColor(@ColorInt color: Int) {
    setSpan(ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Uses the given start and end, not spanStart and spanEnd; ALIGN_CENTER exists only from API 29.
 */
fun SpanRangeBuilder.insertImage(context: Context, @DrawableRes resId: Int, start: Int, end: Int) {
    setSpan(
        ImageSpan(context, resId, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DynamicDrawableSpan.ALIGN_CENTER
        } else {
            DynamicDrawableSpan.ALIGN_BASELINE
        }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpanRangeBuilder.setAbsoluteSize(pxSize: Int) {
    // The true flag makes the size read as dip, so it is scaled by screen density.
    setSpan(AbsoluteSizeSpan(pxSize, true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpanRangeBuilder.setRangeByTarget(target: String) {
    // Covers only the first occurrence. Searching "ab" in "xxabab" gives spanStart 2 and spanEnd
    // 4. A missing target gives an empty range, on which the following spans are not set.
    indexOf(target).let {
        spanStart = it.coerceAtLeast(0)
        spanEnd = if (it >= 0) it + target.length else 0
    }
}
