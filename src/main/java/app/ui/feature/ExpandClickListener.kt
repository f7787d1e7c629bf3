/*
 * Toggles a TextView between collapsed and expanded when called from the icon's clickable span,
 * reading the ExpandParams that TextUtil.setExpandableText stored in the view's tag. The view's
 * current maxLines is compared with the given count to tell which state it is in. Expanding lifts
 * the line limit and shows the original text with a collapse icon; collapsing restores the limit
 * and shows the ellipsized text with an expand icon.
 */
package app.ui.feature

import android.widget.TextView
import androidx.annotation.DrawableRes
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.insertImage
import com.md.playlet.core.ui.ext.makeClickable
import com.md.playlet.core.ui.ext.setIntoTextView
import ads.config.ExpandParams

class ExpandClickListener(private val maxLines: Int) : (TextView?) -> Unit {
    override fun invoke(textView: TextView?) {
        // A null view or a missing tag ends the call with no changes.
        textView ?: return
        val params = (textView.getTag(R.id.expand_params_id) as? ExpandParams) ?: return
        if (textView.maxLines == maxLines) {
            // Expand
            textView.maxLines = Int.MAX_VALUE
            // Append collapse icon
            val originTxt = params.originText ?: return
            // The added space is the slot for the icon, so "abc" becomes "abc " with the image
            // span on 3..4.
            val txt = originTxt + " "
            val spanStart = originTxt.length
            val spanEnd = txt.length

            @DrawableRes val resId: Int = R.drawable.ic_collapse_text
            val builder = SpanRangeBuilder(txt)
            builder.insertImage(
                AppGlobals.getApp(),
                resId,
                spanStart,
                spanEnd,
            )
            builder.spanStart = spanStart
            builder.spanEnd = spanEnd
            // A new listener with the same count is attached, so the next tap toggles back.
            builder.makeClickable(ExpandClickListener(maxLines))
            builder.setIntoTextView(textView)
        } else {
            // Collapse
            textView.maxLines = maxLines
            // Append ellipsize icon
            val originTxt = params.ellipsizeText ?: return
            val txt = originTxt + " "
            val spanStart = originTxt.length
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
            builder.makeClickable(ExpandClickListener(maxLines))
            builder.setIntoTextView(textView)
        }
    }
}
