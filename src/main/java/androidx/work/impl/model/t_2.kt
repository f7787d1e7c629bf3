/*
 * Handles two callbacks that each carry two fixed arguments: a chapter choice in the player, and a
 * tap that opens an author's works from a program list. The constructor stores the case and both
 * arguments; invoke casts them to that case's types and reads the incoming value as a state code
 * or as the tapped view.
 */
package androidx.work.impl.model

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import app.bean.ChapterBean
import app.bean.SeriesDetailBean
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.feature.theater.activity.AuthorWorksActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.activity.PlayerNavigationAction
import com.md.playlet.feature.theater.dialog.ProgramsListDialog

// Shared callback; caseIndex selects which action runs for the given arguments.
public class t_2(
    @JvmField public val caseIndex: Int,
    @JvmField public val firstArg: Any,
    @JvmField public val secondArg: Any,
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> throw UnsupportedOperationException("kind $caseIndex: library-internal, not built here")
            1 -> {
                val activity = firstArg as PlayerActivity
                val item = secondArg as ChapterBean
                val state = value as Int
                // State 1 goes through the login guard with a navigation action for this activity;
                // other states set the chosen chapter id first.
                if (state == 1) {
                    LoginGuard.requireLogin(1, PlayerNavigationAction(activity))
                } else {
                    activity.viewModel.chapterId = item.chapterId
                }
                // The detail reload follows in every state and gets true only when state is 0, so
                // state 1 reloads with false right after the login request.
                activity.viewModel.getDetail(state == 0)
            }
            else -> {
                val dialog = firstArg as ProgramsListDialog
                val detail = secondArg as SeriesDetailBean
                val view = value as View
                val context = view.context
                // SINGLE_TOP reuses an author works activity already on top instead of stacking
                // another copy.
                val intent = Intent(context, AuthorWorksActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The author is passed under key_id, taken from the series detail's userId.
                intent.putExtra("key_id", detail.userId)
                // A missing activity is logged at debug level and the click goes on.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.message?.logDebug()
                }
                // The list dialog is dismissed only in landscape; in portrait it is left open.
                if (view.context.isLandscape()) dialog.dismiss()
            }
        }
        return Unit
    }
}
