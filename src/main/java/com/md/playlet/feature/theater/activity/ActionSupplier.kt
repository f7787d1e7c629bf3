/*
 * Picks one of two no-argument actions by kind and returns its result: opening the recharge
 * screen, or computing the remaining screen height.
 */
package com.md.playlet.feature.theater.activity

import com.md.playlet.core.ui.ext.getRealScreenHeight
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.dialog.ProgramsListDialog

class ActionSupplier(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // For kind 0, target must be a PlayerActivity, or this cast throws.
                val activity = target as PlayerActivity
                Router.openRecharge(activity)
                return Unit
            }
            else -> {
                val dialog = target as ProgramsListDialog
                // 根据固定高度得出的空余高度
                return getRealScreenHeight() - dialog.eventViewModel.totalProgress
            }
        }
    }
}
