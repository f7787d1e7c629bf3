/*
 * Starts Google sign-in on click. It builds a credential request that carries a fresh nonce and
 * passes it to the fragment's loginByGoogle inside the fragment's lifecycleScope, so the coroutine
 * is cancelled when that lifecycle is destroyed.
 */
package com.md.playlet.feature.account.fragment

import android.view.View
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

class GoogleLoginClickListener(val fragment: LoginThirdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val nonce = UUID.randomUUID().toString()
        // Each click takes a new random UUID and removes its four dashes, which gives a
        // 32-character lowercase hex string.
        val hashedNonce = nonce.replace("-", "").lowercase(Locale.ROOT)
        val googleIdOption = GetSignInWithGoogleOption.Builder(Config.serverClientId)
            .setNonce(hashedNonce)
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(
                googleIdOption
            ).build()

        fragment.lifecycleScope.launch {
            fragment.loginByGoogle(request)
        }
    }
}
