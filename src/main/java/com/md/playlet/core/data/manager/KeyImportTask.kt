package com.md.playlet.core.data.manager

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import java.security.KeyStore
import javax.crypto.spec.SecretKeySpec

/**
 * Imports the AES key shipped in the asset "imported_aes_key" (Base64 of 16 bytes) into
 * AndroidKeyStore under the same alias, where AesCrypto reads it.
 */
class KeyImportTask : () -> Unit {
    /**
     * Reads the Base64 key from the app's assets and stores it in AndroidKeyStore as an AES secret
     * for CBC with PKCS7 padding. Any failure is logged, and the task returns without importing
     * the key.
     */
    override fun invoke() {
        runCatching {
            val encoded = AppGlobals.getApp().assets.open(ALIAS).bufferedReader().use { it.readText() }.trim()
            val keyBytes = Base64.decode(encoded, Base64.NO_WRAP)
            // AndroidKeyStore must be loaded with a null parameter before entries can be written
            // to it.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // An entry already stored under the alias is replaced, so running the task again
            // imports the key again. Turning off randomized encryption lets callers supply their
            // own IV when encrypting.
            keyStore.setEntry(
                ALIAS,
                KeyStore.SecretKeyEntry(SecretKeySpec(keyBytes, "AES")),
                KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
        }.onFailure {
            "Import aes key failed: ${it.message}".logDebug()
        }
    }

    companion object {
        private const val ALIAS = "imported_aes_key"
    }
}
