package androidx.activity.compose

import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.database.dao.UserDao_Impl
import com.md.playlet.core.database.table.UserEntity

/**
 * [a] picks the branch. [b], [c] and the argument are cast to that branch's types, so a mismatched
 * call throws.
 */
class q_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (a) {
            // Kind 0 was the effect body of ReportDrawnWhen, which builds a reporter the library
            // keeps internal.
            0 -> throw UnsupportedOperationException("ReportDrawnWhen effect is internal to activity-compose")
            1 -> {
                val dao = b as UserDao_Impl
                val entity = c as UserEntity
                val connection = o as SQLiteConnection

                dao.userEntityAdapter.handle(connection, entity)
                return Unit
            }
            // The other kind cancelled a timeout posted by the coroutines main dispatcher, whose
            // handler the library keeps internal.
            else -> throw UnsupportedOperationException("Main dispatcher timeout handle is internal to kotlinx-coroutines-android")
        }
    }
}
