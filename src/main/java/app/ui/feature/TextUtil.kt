/*
 * Shortens text in two ways. ellipsize cuts by character count, while setExpandableText cuts by
 * measured pixel width so the text fits the TextView's line limit, then appends a clickable expand
 * icon and stores ExpandParams in the tag for ExpandClickListener to toggle.
 */
package app.ui.feature

import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.DrawableRes
import ads.config.ExpandParams
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.insertImage
import com.md.playlet.core.ui.ext.makeClickable
import com.md.playlet.core.ui.ext.setIntoTextView

object TextUtil {

    fun ellipsize(maxLength: Int, string: String?, middle: Boolean): String {
        if (string == null) {
            return ""
        }
        val length = string.length
        if (length <= maxLength) {
            return string
        }
        // End mode keeps maxLength characters and adds "...", so the result is maxLength + 3
        // characters long.
        if (!middle) {
            return "${string.substring(0, maxLength)}..."
        }
        // In middle mode, a limit of 4 or less returns the whole string even when it is longer.
        if (maxLength <= 4) {
            return string
        }
        // For example, maxLength 10 on "abcdefghijklmnop" keeps 3 leading and 4 trailing
        // characters, giving "abc...mnop", exactly 10 long.
        val firstPart = (maxLength - 3) / 2
        val prefix: String = string.substring(0, firstPart)
        val suffix = string.substring(length - (maxLength - 3 - firstPart), length)
        return "$prefix...$suffix"
    }

    fun setExpandableText(textView: TextView, text: String?, parentWidth: Int) {
        val params = ExpandParams(
            originText = text
        )
        // With no text or no known width, the text is shown as is, with no tag and no icon.
        if (text.isNullOrEmpty() || parentWidth <= 0) {
            textView.text = text
            return
        }
        val maxLines: Int = textView.maxLines
        val pad = textView.paddingLeft + textView.paddingRight
        val contentWidth = parentWidth - pad
        val textLength = textView.paint.measureText(text)
        // The budget in pixels is the content width times the line count, and a non-positive
        // maxLines means no limit. For example, width 500 with padding 20 and 2 lines gives 960; a
        // text measuring 1200 is then ellipsized to 960 - 240 = 720, leaving half a line of room.
        val maxLength = if (maxLines > 0) contentWidth.toLong() * maxLines else Long.MAX_VALUE
        if (textLength > maxLength) {
            // Need ellipsize
            val maxLength2: Float = (maxLength * 1f) - (
                ((contentWidth * 1f) / 2))
            val ellipsizeText: String = TextUtils.ellipsize(
                text,
                textView.paint,
                maxLength2,
                TextUtils.TruncateAt.END,
            ).toString()
            // Save the ellipsize text
            params.ellipsizeText = ellipsizeText
            textView.setTag(R.id.expand_params_id, params)

            val txt = ellipsizeText + " "
            val spanStart = ellipsizeText.length
            val spanEnd = txt.length

            @DrawableRes val resId: Int = R.drawable.ic_expand_text
            val builder = SpanRangeBuilder(txt)
            builder.insertImage(
                AppGlobals.getApp(),
                resId,
                spanStart,
                spanEnd,
            )
            builder.spanStart = spanStart
            builder.spanEnd = spanEnd
            // The current maxLines is passed as the collapsed count, so the first tap finds them
            // equal and expands.
            builder.makeClickable(ExpandClickListener(maxLines))
            builder.setIntoTextView(textView)
        } else {
            textView.text = text
        }
    }
}
