/*
 * Opens the registration screen from the tapped view's context, reusing it if it is already on
 * top.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.feature.account.activity.RegisterActivity

class RegisterClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, RegisterActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // If no activity can handle the intent, only the exception message is logged.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.message?.let { logDebug(it) }
        }
    }
}
