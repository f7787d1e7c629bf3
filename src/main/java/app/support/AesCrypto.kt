/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode and exchanges data as Base64 text laid
 * out as a 16-byte IV followed by ciphertext. encrypt takes its key as a Base64 argument, while
 * decrypt reads its key from the Android key store. The two only round-trip when the imported key
 * holds the same bytes.
 */
package app.support

import android.util.Base64
import com.md.playlet.core.common.ext.logDebug
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * @Description AES/CBC 加解密
 */
internal object AesCrypto {

  @Throws(Exception::class)
  fun encrypt(
    plaintext: String,
    base64Key: String,
  ): String {
    val keyBytes = Base64.decode(base64Key, Base64.NO_WRAP)
    // Only 16-byte (AES-128) keys pass; any other length throws IllegalArgumentException before a
    // cipher is built.
    require(keyBytes.size == 16)

    val secretKey = SecretKeySpec(keyBytes, "AES")

    // A fresh random IV on each call makes equal plaintexts encrypt differently; it is prepended
    // to the output so decrypt can recover it.
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val ivSpec = IvParameterSpec(iv)

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

    val cipherText = cipher.doFinal(plaintext.toByteArray(StandardCharsets.UTF_8))

    // For a 5-byte plaintext, PKCS7 pads to one 16-byte block, so result is 16 + 16 = 32 bytes and
    // the Base64 output is 44 characters.
    val result = ByteArray(iv.size + cipherText.size)
    System.arraycopy(iv, 0, result, 0, iv.size)
    System.arraycopy(cipherText, 0, result, iv.size, cipherText.size)

    return Base64.encodeToString(result, Base64.NO_WRAP)
  }


  /**
   * Description AES 解密，密钥取自 AndroidKeyStore，密文前 16 字节为 IV。
   *
   * @param pwd 密文
   * @return 明文
   */
  @Throws(Exception::class)
  fun decrypt(pwd: String?): String {
    // Lookup failures are logged and leave the key null rather than throwing here.
    val secretKey: SecretKey? = kotlin.runCatching {
      val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null) // 加载 AndroidKeyStore
      }
      keyStore.getKey("imported_aes_key", null) as SecretKey
    }.onFailure {
      it.message.toString().logDebug()
    }.getOrNull()

    val aesBytes = Base64.decode(pwd, Base64.NO_WRAP)
    // E.g. 48 decoded bytes split into a 16-byte IV and 32 bytes of ciphertext; exactly 16 bytes
    // gives an empty ciphertext array, and fewer throws IllegalArgumentException.
    require(aesBytes.size >= 16)

    // 前 16 字节是 IV，剩余是密文
    val iv = ByteArray(16)
    val cipherText = ByteArray(aesBytes.size - 16)
    System.arraycopy(aesBytes, 0, iv, 0, 16)
    System.arraycopy(aesBytes, 16, cipherText, 0, cipherText.size)

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

    val plainText = cipher.doFinal(cipherText)
    return String(plainText, StandardCharsets.UTF_8)
  }
}
