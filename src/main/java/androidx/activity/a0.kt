/*
 * A one-argument callback whose behavior is chosen by the integer a, with b holding the screen
 * object that each branch casts to its own type. The branches gate a login action on a fragment,
 * apply a player settings result, show search results, and open a danmaku posting dialog. Each
 * handled branch returns Unit, and a wrong type for b or p0 throws ClassCastException at the cast.
 */
package androidx.activity

import android.view.View
import ads.config.SeriesDanmakuState
import app.bean.ChapterBean
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog
import com.md.playlet.feature.theater.dialog.PostDanmakuDialog
import com.md.playlet.feature.theater.dialog.PostDanmakuDialogFactory
import com.md.playlet.feature.theater.fragment.SearchingFragment
import com.md.playlet.feature.theater.widget.DetailVideoLayout
import com.md.playlet.feature.theater.widget.DetailVideoLayoutDanmakuObserver
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class a0(@JvmField val b: Any?, @JvmField val a: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (a) {
            0, 1 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")
            2 -> {
                val fragment = b as MineFragment
                val requestCode = p0 as Int
                // Only request code 1 starts the guarded action, and any other value returns
                // without effect.
                if (requestCode == 1) {
                    LoginGuard.guard(1, b0_2(fragment, 1))
                }
                Unit
            }
            3 -> {
                val dialog = b as PlayerSettingsDialog
                val subtitleSettings = p0 as Pair<*, *>?
                if (subtitleSettings != null && (subtitleSettings.first as Number).toInt() == 3) {
                    // Fires only when the pair's first element is 3. A missing binding counts as
                    // switch off, because the null-safe chain compared with true gives false.
                    f0_2.b().danmakuStateEvent.value = SeriesDanmakuState(
                        dialog.viewModel.dramaId,
                        (dialog.binding as DialogPlayerSettingsBinding?)?.danmakuSwitch?.isChecked == true
                    )
                }
                if (subtitleSettings != null) {
                    // Any non-null pair dismisses the dialog, not just kind 3. A null pair leaves
                    // it open.
                    dialog.dismiss()
                }
                Unit
            }
            4 -> {
                val fragment = b as SearchingFragment
                @Suppress("UNCHECKED_CAST")
                val position = p0 as List<Nothing>
                if (position.isNotEmpty()) {
                    // A non-empty result list switches to tab index 1 before the list is shown. An
                    // empty list is still submitted, but the tab stays as it is.
                    fragment.viewModel.setTabIndex(1)
                }
                // The list is submitted with no commit callback and is skipped entirely when the
                // adapter is null.
                fragment.searchAdapter?.submitList(position, null)
                Unit
            }
            else -> {
                val tab = b as DetailVideoLayout
                val clickZone = p0 as View
                // Open the danmaku input dialog at the current playback second
                val activity = tab.activity
                // With no activity attached, no dialog opens and playback keeps running.
                if (activity != null) {
                    val danmakuPosition =
                        TimeUnit.MILLISECONDS.toSeconds(tab.currentPosition)
                    val fragmentManager = activity.supportFragmentManager
                    val chapterBean: ChapterBean? = tab.chapterBean
                    val chapterId: Long? = chapterBean?.chapterId
                    var postDanmakuDialog: PostDanmakuDialog? = null
                    if (chapterId != null) {
                        // The ref stays null unless PostDanmakuDialogFactory stores a dialog in it
                        // while guard runs it.
                        val ref = Ref.ObjectRef<PostDanmakuDialog?>()
                        LoginGuard.guard(1, PostDanmakuDialogFactory(ref, fragmentManager, chapterId, danmakuPosition))
                        postDanmakuDialog = ref.element
                    }
                    // The observer is attached and the player paused only when a dialog was
                    // actually produced. A missing chapter id or an unset ref leaves playback
                    // untouched.
                    if (postDanmakuDialog != null) {
                        postDanmakuDialog.lifecycle.addObserver(DetailVideoLayoutDanmakuObserver(tab))
                        tab.pausePlayer()
                    }
                }
                Unit
            }
        }
    }
}
