/*
 * Holds a UTF-8 byte test and a factory for a StringJsonLexer over a string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import kotlinx.serialization.json.internal.StringJsonLexer as y_2
import kotlinx.serialization.json.Json as a_2

object JsonUtils {
    const val ZERO: Int = 0

    // False for UTF-8 continuation bytes (0x80..0xBF)
    @JvmStatic
    fun isCharStart(value: Byte): Boolean {
        // Byte is signed and -65 is 0xBF, so ASCII and lead bytes pass.
        return value > -65
    }

    @JvmStatic
    fun createJsonDecoder(json: a_2, source: String): y_2 {
        return y_2(source)
    }
}
