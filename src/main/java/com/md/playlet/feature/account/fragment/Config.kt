package com.md.playlet.feature.account.fragment

import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.R

/**
 * Account settings read from resources.
 */
object Config {
    /**
     * The web client id that Google sign-in issues ID tokens for (res/values setting).
     */
    val serverClientId: String
        get() = R.string.server_client_id.getStringCompat()
}
