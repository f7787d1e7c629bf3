/*
 * On click, kind 0 hides the notification banner of MineFragment and records when it was closed;
 * any other kind reloads the balance of an AutoPayDialog.
 */
package com.md.playlet.feature.account.fragment

import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.storage.MmkvStore
import com.md.playlet.feature.wallet.dialog.AutoPayDialog

class MineNotificationClickListener(
    val owner: Fragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = (owner as MineFragment).binding
                binding.viewStubNotification.isGone = true
                // Stores the time in milliseconds cut down to whole seconds, e.g. 1234567 becomes
                // 1234000.
                MmkvStore.put(System.currentTimeMillis().div(1000L).times(1000L), "key_notify_open_notification_mine")
            }
            else -> {
                val dialog = owner as AutoPayDialog
                dialog.viewModel.loadBalance()
            }
        }
    }
}
