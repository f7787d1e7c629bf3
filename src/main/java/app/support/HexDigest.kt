/*
 * messageDigest is null when the platform has no MD5. A MessageDigest keeps state between update
 * and digest, which is why everyone shares one lock.
 */
package app.support

import java.security.MessageDigest

/**
 * The shared MD5 digest and the lowercase hex digits used to print it; use under [lock].
 */
object HexDigest {
    @JvmField
    val lock = Any()

    @JvmField
    val hexDigits = "0123456789abcdef".toCharArray()

    @JvmField
    val messageDigest: MessageDigest? = runCatching { MessageDigest.getInstance("MD5") }.getOrNull()
}
