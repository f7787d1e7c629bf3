/*
 * Wraps non-empty text in a SpannableStringBuilder before the base TextView gets it and, when
 * pattern is non-empty, marks each regex match with a HighlightSpan that recolors it to
 * DEFAULT_COLOR.
 */
package com.md.playlet.feature.account.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class DiyStyleTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        private const val DEFAULT_COLOR = 0
    }


    private val pattern: String = ""
    /**
     * Parallel lists: starts[i] is the offset of matches[i], and both are cleared before each
     * pass.
     */
    private val starts = ArrayList<Int>()
    private val matches = ArrayList<String>()

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        var showText = text
        if(!TextUtils.isEmpty(text)){
            showText = SpannableStringBuilder(text)
            if(!TextUtils.isEmpty(pattern)){
                starts.clear()
                matches.clear()
                // Offsets from the original text fit showText because the builder copies its
                // characters; a pattern matching "ab" in "xabyab" gives spans over 1..3 and 4..6.
                val ms = Pattern.compile(pattern).matcher(text)
                while (ms.find()) {
                    matches.add(ms.group())
                    starts.add(ms.start())
                }
                for (i in 0 until starts.size) {
                    showText.setSpan(HighlightSpan(), starts[i], starts[i] + matches[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        super.setText(showText, type)
    }



    inner class HighlightSpan : ClickableSpan() {

        override fun onClick(widget: View) {

        }

        /**
         * Not calling super drops ClickableSpan's default link color and underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = DEFAULT_COLOR
        }
    }

}
