/*
 * Opens the reset password screen from the clicked view's context, and reuses it if it is already
 * on top.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.feature.account.activity.ResetPasswordActivity

class ResetPasswordClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(
            context,
            ResetPasswordActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // ActivityNotFoundException is caught and its message is logged when present, so the tap
        // fails quietly.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.message?.let { logDebug(it) }
        }
    }
}
