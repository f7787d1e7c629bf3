package androidx.activity.compose

import androidx.activity.FullyDrawnReporter
import androidx.compose.runtime.DisposableEffectScope
import androidx.sqlite.SQLiteConnection
import com.applovin.impl.w9_2
import com.md.playlet.core.database.dao.UserDao_Impl
import com.md.playlet.core.database.table.UserEntity
import android.dispatch.MainHandlerHolder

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
            0 -> return ReportDrawnKt.e(b as FullyDrawnReporter, c as () -> Unit, o as DisposableEffectScope)
            1 -> {
                val dao = b as UserDao_Impl
                val entity = c as UserEntity
                val connection = o as SQLiteConnection

                dao.userEntityAdapter.handle(connection, entity)
                return Unit
            }
            else -> {
                val holder = b as MainHandlerHolder
                val runnable = c as w9_2

                // Only pending posts of this exact runnable are cancelled; one already running is
                // not affected.
                holder.handler.removeCallbacks(runnable)
                return Unit
            }
        }
    }
}
