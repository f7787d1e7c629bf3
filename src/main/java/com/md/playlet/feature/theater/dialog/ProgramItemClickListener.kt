/*
 * Decides what a tap on an episode in the selection dialog does, with checks in a fixed order.
 * Directly playable chapters close the dialog and scroll the player to them, and logged-out users
 * are sent to login. Chapters with isAdPaid open the player's ad unlock dialog, and the rest are
 * bought either automatically or through the pay dialog.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.bean.ChapterBean
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.model.entity.AdUnlockEntity
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.adapter.ProgramAdapter

/** 选集弹窗集数监听 */
class ProgramItemClickListener(
    val adapter: ProgramAdapter,
    val dialog: ProgramsListDialog,
    val recyclerView: RecyclerView,
) : BaseQuickAdapter.OnItemClickListener<ChapterBean> {
    override fun onClick(adapter: BaseQuickAdapter<ChapterBean, *>, view: View, position: Int) {
        val data = this.adapter.getItem(position) ?: return
        // A chapter is played directly only when isPay is false and the extra check on the chapter
        // is also false.
        if (!data.isPay && !com.google.android.gms.internal.appset.i.a(data)) {
            dialog.dismiss()
            return dialog.viewModel.scrollToChapter(data.chapterId, false)
        }
        if (UserManager.isUserIdInvalid()) {
            // The screen is locked to portrait before the login page opens.
            dialog.activity?.lockPortrait()
            Router.navigator.openLogin(recyclerView.context)
            dialog.dismiss()
            return
        }
        // If the host activity is not a PlayerActivity, nothing happens here and the dialog stays
        // open.
        if (data.isAdPaid) {
            (dialog.activity as? PlayerActivity)?.showAdUnlockDialog(
                AdUnlockEntity(
                    position = position, fromDialog = true,
                    chapterId = data.chapterId,
                    chapterName = data.chapterName
                )
            )
        } else {
            val autoBuy = dialog.viewModel.detail.value?.autoBuy == true
            // With autoBuy on in the detail, the chapter is bought without a dialog; a null detail
            // counts as off.
            if (autoBuy) {
                return dialog.viewModel.autoPayChapter(data, position, true)
            }
            dialog.openPayDialog(1, data, position)
        }
    }
}
