/*
 * Encrypts and decrypts strings with RSA keys decoded from Base64. Each side cuts its input into
 * chunks small enough for one RSA operation and joins the results. Encryption turns UTF-8 bytes
 * into Base64 text without line breaks. Decryption decodes that Base64, decrypts it chunk by chunk
 * and reads the result as UTF-8.
 */
package com.google.android.gms.internal.consent_sdk

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with Base64 keys (X.509 public, PKCS#8 private), PKCS#1 padding, in blocks so any length
 * fits; the cipher text travels as Base64.
 */
object f_2 {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /** Encrypts [data] with the Base64 public key [publicKey]. */
    @JvmStatic
    fun d(data: String, publicKey: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 v1.5 padding takes 11 bytes of each block. A 2048-bit key therefore fits 256 - 11
        // = 245 plaintext bytes per block, and 600 bytes go out as three 256-byte cipher blocks.
        val blockSize = (key as RSAKey).modulus.bitLength() / 8 - 11
        return Base64.encodeToString(blocks(cipher, data.toByteArray(Charsets.UTF_8), blockSize), Base64.NO_WRAP)
    }

    /** Decrypts the Base64 [data] with the Base64 private key [privateKey]. */
    @JvmStatic
    fun c(data: String, privateKey: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        // Each cipher block is the full modulus length, such as 256 bytes for a 2048-bit key, so
        // the input must be a whole number of such blocks.
        val blockSize = (key as RSAKey).modulus.bitLength() / 8
        return String(blocks(cipher, Base64.decode(data, Base64.DEFAULT), blockSize), Charsets.UTF_8)
    }

    /**
     * Calls doFinal once per chunk and joins the outputs in order. Empty input returns an empty
     * array without touching the cipher.
     */
    private fun blocks(cipher: Cipher, input: ByteArray, blockSize: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < input.size) {
            val length = minOf(blockSize, input.size - offset)
            out.write(cipher.doFinal(input, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
