/*
 * Routes a one-argument callback by kind. Kind 0 marks the register account field as selected, and
 * kind 1 reacts to a radio choice. Any other kind sets a theater top spacer to the status bar
 * height.
 */
package com.md.playlet.feature.account.activity

import android.widget.RadioGroup
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.theater.fragment.TheaterFragment
import ads.config.SystemBarsEntity
import app.playback.TrackSelectionHelper

class AccountRadioCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as RegisterActivity
                val it = p1 as Boolean
                activity.contentBinding.etAccount.isSelected = it
            }
            1 -> {
                val group = target as RadioGroup
                val it = p1 as Int
                // The value 1 goes through the login guard with a callback built on the group; any
                // other value resumes the preloaded player if one exists.
                if (it == 1) {
                    LoginGuard.requireLogin(androidx.credentials.i0(group, 1))
                } else {
                    TrackSelectionHelper.preloadPlayer?.play()
                }
            }
            else -> {
                val fragment = target as TheaterFragment
                val it = p1 as SystemBarsEntity
                // The spacer takes the reported status bar height, so the content below starts
                // under the bar.
                fragment.binding.topSpace.updateConstraintParams { params -> params.height = it.statusBarHeight }
            }
        }
    }
}
