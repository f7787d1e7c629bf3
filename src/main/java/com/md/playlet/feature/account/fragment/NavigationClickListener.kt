/*
 * Opens a screen from the clicked view's context: kind 0 starts email binding, and any other kind
 * starts the ranking list.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.feature.account.activity.BindEmailActivity
import com.md.playlet.feature.theater.activity.RankingListActivity

class NavigationClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val context = v.context
                // FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is already on top of the
                // task, so repeated taps do not stack copies.
                val intent = Intent(
                    context, BindEmailActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                // A missing activity is only logged, so the click does nothing rather than crash
                // the app.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { logDebug(it) }
                }
            }
            else -> {
                val context = v.context
                val intent = Intent(
                    context, RankingListActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { logDebug(it) }
                }
            }
        }
    }
}
