package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.database.dao.AnonymousUserDao_Impl
import com.md.playlet.core.database.table.AnonymousUserEntity

/**
 * Wrapper Function，捕获外部变量给Dao层（代替lambda）
 */
class e(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any
) : Function1<Any?, Any?> {

    /**
     * Branch 0 cannot run outside WorkManager; any other a upserts an AnonymousUserEntity, so b and c must
     * match the chosen branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Kind 0 was WorkManager's own preference insert, whose adapter the library keeps
            // private.
            0 -> throw UnsupportedOperationException("PreferenceDao_Impl insert is internal to WorkManager")

            else -> {
                val dao = b as AnonymousUserDao_Impl
                val entity = c as AnonymousUserEntity
                val connection = p1 as SQLiteConnection
                // Upsert inserts or updates the row on the caller's connection, so repeated calls
                // do not duplicate it.
                dao.upsertAdapter.upsert(connection, entity)
                Unit
            }
        }
    }
}
