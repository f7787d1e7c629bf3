/*
 * Forwards one argument to one of two static helpers, chosen by a, casting the captured b and c to
 * the types each helper takes. Kind 0 passes a String, a WorkSpecDao_Impl and the call's
 * SQLiteConnection; any other kind passes a Ref.BooleanRef, c and the argument unchanged.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

/**
 * Wrapper Function，（引用）捕获外部变量（代替lambda）
 */
class b1_2(
    @JvmField val b: Serializable,
    @JvmField val c: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                WorkSpecDao_Impl.J(
                    b as String, c as WorkSpecDao_Impl, p1 as SQLiteConnection
                )
            }

            else -> {
                `SequencesKt___SequencesKt$minus$1`.a(
                    b as Ref.BooleanRef, c, p1
                )
            }
        }
    }
}
