/*
 * Runs an action only for a logged-in user; otherwise it opens the login screen from the topmost
 * tracked activity, or from the application context when no activity is tracked.
 */
package com.md.playlet.core.ui.ext

import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.util.Router
import stack.ActivityStack

object LoginGuard {
    var pendingAction: (() -> Any?)? = null

    @JvmStatic
    @JvmOverloads
    fun requireLogin(action: (() -> Any?)? = null) {
        // When the user is not logged in, action is neither run nor stored.
        if (UserManager.isNotLogin()) {
            // 未登录
            val activity = ActivityStack.activities.lastOrNull() ?: AppGlobals.getApp()
            Router.openLogin(activity)
        } else {
            // 已登录，直接执行
            action?.invoke()
        }
    }

    /** The call forms with the login source (1 at every caller); the same check. */
    @JvmStatic
    fun requireLogin(from: Int, action: (() -> Any?)?) = requireLogin(action)

    /**
     * from is ignored here and in runWithLogin.
     */
    fun guard(from: Int, action: (() -> Any?)?) = requireLogin(action)
}

fun runWithLogin(from: Int, action: (() -> Any?)?) = LoginGuard.requireLogin(action)
