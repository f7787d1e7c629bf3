/*
 * SpannableStringBuilder that also carries the current span range and whether a clickable span was
 * added.
 */
package com.md.playlet.core.ui.ext

import android.text.SpannableStringBuilder

class SpanRangeBuilder : SpannableStringBuilder {

    var spanStart: Int = 0
    var spanEnd: Int = 0
    var hasClickSpan: Boolean = false

    constructor(text: String) : super(text)
    constructor(text: CharSequence) : super(text)
}
