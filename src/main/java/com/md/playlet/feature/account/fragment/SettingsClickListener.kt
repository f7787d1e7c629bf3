/*
 * Opens the settings screen from the clicked view's context with FLAG_ACTIVITY_SINGLE_TOP; if no
 * activity can be found, the message is logged and the app does not crash.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.feature.account.activity.SettingsActivity

class SettingsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(
            context,
            SettingsActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.message?.let { logDebug(it) }
        }
    }
}
