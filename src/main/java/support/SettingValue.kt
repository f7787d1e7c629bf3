/*
 * Reads a setting chosen by kind, and offers helpers that map a character to a JSON token class
 * and name that class.
 */
package support

import com.google.android.gms.internal.measurement.db_2
import com.google.android.gms.internal.measurement.jb
import com.google.android.gms.internal.measurement.kb
import com.google.android.gms.measurement.internal.d0_2
import com.google.android.gms.measurement.internal.t1_2
import kotlinx.serialization.json.internal.e

class SettingValue(@JvmField val kind: Int) : d0_2 {
    override fun zza_3(): Any {
        // BOOLEAN_KIND returns zzb() of the kb stored in jb.b.a; any other kind, DEFAULT_KIND and
        // INT_KIND included, returns n() of db_2.b's value as an Int.
        return when (kind) {
            BOOLEAN_KIND ->
                (jb.b.a.get() as kb).zzb()

            else -> {
                val list = t1_2.a
                db_2.b.get().n().toInt()
            }
        }
    }

    companion object {
        const val DEFAULT_KIND: Int = 0
        const val BOOLEAN_KIND: Int = 2
        const val INT_KIND: Int = 3

        @JvmField
        val BOOLEAN_SETTING = SettingValue(BOOLEAN_KIND)

        @JvmField
        val INT_SETTING = SettingValue(INT_KIND)

        // Maps a character to its JSON token class; characters from '~' upward have class 0
        @JvmStatic
        fun tokenClassOf(c: Char): Byte {
            if (c < '~') {
                // e.b is indexed by char code, so it needs an entry for every code below 126.
                return e.b[c.code]
            }
            return 0
        }

        @JvmStatic
        fun describeToken(token: Byte): String {
            // Unlisted codes fall through to "valid token"; for example tokenClassOf('~') gives 0,
            // which is described as "valid token".
            return when (token.toInt()) {
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }
        }
    }
}
