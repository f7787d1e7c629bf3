/*
 * Runs one of several UI actions chosen by mode, on a target cast to the type that mode expects.
 * Mode 0 shows a BlockPuzzleDialog from BindEmailActivity, and mode 1 refreshes MineItemFragment's
 * bookmark state when the login type matches. Mode 2 opens a report or shield dialog from
 * PlayerActivity behind LoginGuard.requireLogin and, if one was produced, pauses playback and
 * observes that dialog's lifecycle. Every other mode sets the layout params height to the status
 * bar height instead of throwing.
 */
package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog
import com.md.playlet.feature.account.fragment.MineItemFragment
import com.md.playlet.feature.theater.activity.DoMoreActionObserver
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.ShieldDialog
import com.md.playlet.feature.theater.databinding.DialogShieldBinding
import com.md.playlet.core.ui.fragment.BaseBottomSheetVmFragment
import com.md.playlet.feature.theater.dialog.ShieldDialogCreator
import kotlin.jvm.internal.Ref
import ads.config.SystemBarsEntity
import app.ui.feature.ReportDialogOpener
import app.bean.ChapterBean

class ActivityDialogCallback(val target: Any, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val a1 = this.mode
        var b1 = this.target
        return when (a1) {
            0 -> {
                val activity = b1 as BindEmailActivity
                val dialog = BlockPuzzleDialog()
                // The handler is assigned before showDialog, so it is in place once the dialog
                // appears.
                dialog.onResult = { androidx.work.impl.model.c_2(activity, 1).invoke(this) }
                val fragment = activity.supportFragmentManager
                dialog.showDialog(fragment)
                Unit
            }
            1 -> {
                val activity = b1 as MineItemFragment
                val loginType = arg as Int?
                val mode = activity.viewModel.mode
                // A null login type does nothing, and a value that differs from the view model's
                // mode is ignored too.
                if (loginType != null) {
                    if (mode == loginType)
                        activity.updateBookmarkState(UserManager.isLoggedIn())
                    Unit
                } else Unit
            }
            2 -> {
                val activity = b1 as PlayerActivity
                // A null arg throws at the !! before any dialog work starts.
                val dialogType = (arg as Int?)!!
                // The more-action dialog, found by its tag, is dismissed only when lockPortrait
                // returns true.
                if (activity.lockPortrait()) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag("PlayerMoreActionDialog")
                    val dialog = fragment as? DialogFragment
                    dialog?.dismiss()
                }
                if (dialogType == 2) {
                    val state = activity.mAdapter.getItem(activity.contentBinding.viewPager.currentItem) as ChapterBean?
                    if (state != null) {
                        val manager = activity.supportFragmentManager
                        val chapterId = state.chapterId
                        val b = activity.viewModel.detail.value
                        val seriesName = b?.seriesName
                        // The opener is expected to fill ref.element. If it does not run during
                        // requireLogin, the element stays null and secondaryDialog is set to null.
                        val ref = Ref.ObjectRef<Any?>()
                        LoginGuard.requireLogin(ReportDialogOpener(ref, manager, chapterId, 1, seriesName))
                        activity.secondaryDialog = ref.element as DialogFragment?
                    }
                } else {
                    val manager = activity.supportFragmentManager
                    val ref = Ref.ObjectRef<BaseBottomSheetVmFragment<DialogShieldBinding, *>>()
                    LoginGuard.requireLogin(ShieldDialogCreator(ref, manager))
                    activity.secondaryDialog = ref.element
                }
                val secondaryDialog = activity.secondaryDialog
                // Pausing the player and adding the DoMoreActionObserver happen only when a
                // secondary dialog is present.
                if (secondaryDialog != null) {
                    val player = activity.currentPlayerLayout
                    player?.pausePlayer()
                    secondaryDialog.lifecycle.addObserver(DoMoreActionObserver(activity))
                }
                Unit
            }
            else -> {
                val state = b1 as SystemBarsEntity
                val mlp = arg as ConstraintLayout.LayoutParams
                mlp.height = state.statusBarHeight
                Unit
            }
        }
    }
}
