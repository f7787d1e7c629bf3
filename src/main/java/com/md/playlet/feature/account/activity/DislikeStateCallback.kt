/*
 * Routes one callback by its kind number to a dislike list, a player page, a shield dialog or the
 * welfare sign-in panel, and casts target to match. Kind 0 removes the selected entries and resets
 * the selection. Kind 1 closes the player. Kind 2 dismisses the dialog when the pair's first value
 * is 1. Any other kind renders the sign-in streak and button.
 */
package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.core.ui.R as UiR
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.makeBold
import com.md.playlet.core.ui.ext.setAbsoluteSize
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.feature.theater.R as TheaterR
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.ShieldDialog
import com.md.playlet.feature.theater.fragment.WelfareFragment

class DislikeStateCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as DislikeListActivity
            // Each value in the selection map is removed from the adapter, and the keys are not
            // used here.
            val deleted = activity.viewModel.selectedItems.value
            if (deleted != null) {
                for (entry in deleted.entries) {
                    activity.mAdapter.remove(entry.value)
                }
            }
            val selected = activity.viewModel.selectedItems
            selected.value?.clear()
            // Clearing the old map empties it for anything still holding it, and the new HashMap
            // then becomes the selection.
            selected.value = HashMap()
            // When the removals leave the list empty, the view model fetches the data again.
            if (activity.mAdapter.items.isEmpty()) {
                activity.viewModel.getData()
            }
            Unit
        }
        1 -> {
            val activity = target as PlayerActivity
            activity.closePage()
            Unit
        }
        2 -> {
            val dialog = target as ShieldDialog
            val pair = value as Pair<*, *>?
            if (pair != null && (pair.first as Number).toInt() == 1) {
                dialog.dismiss()
            }
            Unit
        }
        else -> {
            val fragment = target as WelfareFragment
            val pair = value as Pair<*, *>
            val binding = fragment.binding
            binding.groupSign.visibility = View.VISIBLE
            // For example, the pair (3, true) formats the title with 3 and styles the text
            // matching "3" with the highlight color, bold and size 20. The true second value
            // enables tvSign with the sign label, and false disables it with the signed label.
            val signDays = (pair.first as Number).toInt()
            val text = TheaterR.string.welfare_title_sign.formatString(pair.first!!)
            val builder = SpanRangeBuilder(text)
            builder.setRangeByTarget(signDays.toString())
            builder.setForegroundColor(UiR.color.color_ffed6f.getColorCompat())
            builder.makeBold()
            builder.setAbsoluteSize(20)
            builder.setIntoTextView(binding.tvSignTitle)
            binding.tvSign.isEnabled = pair.second as Boolean
            binding.tvSign.setText(if (pair.second as Boolean) TheaterR.string.sign else TheaterR.string.signed)
            Unit
        }
    }
}
