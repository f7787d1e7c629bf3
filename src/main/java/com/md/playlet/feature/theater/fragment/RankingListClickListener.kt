/*
 * Opens the ranking list screen when a view is clicked. The companion helper writes a fixed log
 * line, then starts the intent from the clicked view's context.
 */
package com.md.playlet.feature.theater.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.feature.theater.activity.RankingListActivity
import com.safedk.android.utils.Logger

class RankingListClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            // FLAG_ACTIVITY_SINGLE_TOP reuses the ranking screen if it is already on top of the
            // task, instead of stacking a copy.
            startActivityWithLog(
                v.context,
                Intent(v.context, RankingListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        } catch (e: ActivityNotFoundException) {
            // A missing activity is only logged, so the click does nothing. A null message logs
            // nothing.
            e.message?.let { logDebug(it) }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
