/*
 * Logs the outcome of a Credential Manager clear-state request: an error at debug level with its
 * message, and a result at info level.
 */
package com.md.playlet.feature.account.util

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logInfo

class ClearCredentialStateCallback: CredentialManagerCallback<Void?, ClearCredentialException> {
    override fun onError(e: ClearCredentialException) {
        logDebug("onError, message: ${e.message}")
    }

    override fun onResult(result: Void?) {
        logInfo("onResult, $result")
    }
}
