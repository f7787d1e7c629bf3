/*
 * Kinds 0 and 1 always throw. Kind 2 syncs the category title list and its selected row, and any
 * other kind renders the recharge rules from HTML. The category path submits the list, finds the
 * selected title by id, moves the adapter's highlight only when it changed, and scrolls to it. The
 * rules path sets the parsed HTML, enables link clicks, then swaps http and https link spans for
 * LinkClickableSpan.
 */
package androidx.compose.runtime

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import com.md.playlet.core.ui.util.LinkClickableSpan
import com.md.playlet.feature.theater.databinding.FragmentTheaterCategoryBinding
import com.md.playlet.feature.theater.fragment.CategoryFragment
import com.md.playlet.feature.wallet.activity.RechargeActivity
import ads.config.TitleEntity
import app.purchase.RechargeInfoBean

class t0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            0, 1 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")
            2 -> {
                val fragment = b as CategoryFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<TitleEntity>?
                fragment.adapter.submitList(list)
                val items = fragment.adapter?.items
                if (items != null) {
                    // Example: ids 4, 7 and 9 with selected id 7 give index 1; no match gives -1,
                    // which is stored and scrolled to as is.
                    val index = items.indexOfFirst { it.id == fragment.theaterViewModel.selectedTitle?.id }
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val oldPosition = adapter.selectedPosition
                        // Only the old and new rows are notified, each with an empty-string
                        // payload; when the highlight moves from the first row to the third, rows
                        // 0 and 2 are notified.
                        if (oldPosition != index) {
                            adapter.selectedPosition = index
                            adapter.notifyItemChanged(oldPosition, "")
                            adapter.notifyItemChanged(index, "")
                        }
                    }
                    (fragment.binding as FragmentTheaterCategoryBinding).recyclerView.scrollToPosition(index)
                }
                return Unit
            }
            else -> {
                val activity = b as RechargeActivity
                val info = value as RechargeInfoBean
                val tvTips = activity.contentBinding.tvRules
                val html = info.rechargeDescription
                // A null description clears the text; flags 0 parse the HTML in legacy mode.
                tvTips.setText(if (html != null) HtmlCompat.fromHtml(html, 0) else null)
                // LinkMovementMethod is needed for clickable spans to receive taps.
                tvTips.movementMethod = LinkMovementMethod.getInstance()
                val text = tvTips.text
                if (text is Spannable) {
                    val spans = text.getSpans(0, text.length, URLSpan::class.java)
                    if (spans.size != 0) {
                        // Replace http(s) link spans with the app's own clickable span
                        val builder = SpannableStringBuilder(text)
                        for (span in spans) {
                            val url = span.url
                            if (Regex("^https?://.+").matches(url)) {
                                // Start and end are read from the original text; they still fit
                                // the builder because the builder is a copy of that text.
                                builder.setSpan(LinkClickableSpan(url), text.getSpanStart(span), text.getSpanEnd(span), 17)
                                builder.removeSpan(span)
                            }
                        }
                        tvTips.setText(builder)
                    }
                }
                return Unit
            }
        }
    }
}
