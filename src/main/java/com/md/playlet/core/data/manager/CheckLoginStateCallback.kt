/*
 * Handles a session response: either outcome clears UserManager.loginFlag, and a non-null session
 * is kept as the anonymous user.
 */
package com.md.playlet.core.data.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.SessionInfo
import app.network.ApiCallback

class CheckLoginStateCallback(callbackType: Int) : ApiCallback<SessionInfo>(callbackType) {
    override fun onError() {
        UserManager.loginFlag = false
    }

    override fun onSuccess(data: SessionInfo?) {
        UserManager.loginFlag = false
        if (data == null) return
        UserManager.anonymousUser = data
        // The in-memory user is set first; saving runs in a new coroutine on the Main dispatcher,
        // so onSuccess returns before the save finishes.
        CoroutineScope(Dispatchers.Main).launch {
            UserManager.userRepository.saveAnonymousUserData(data)
        }
    }
}
