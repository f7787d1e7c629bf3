/*
 * Runs one of three unrelated actions, selected by kind, on the untyped target, argument and call
 * value. A wrong type for a kind fails at the cast with a ClassCastException.
 */
package com.md.playlet.feature.theater.widget

import androidx.sqlite.SQLiteConnection
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.database.dao.AnonymousUserDao_Impl
import com.md.playlet.core.database.table.AnonymousUserEntity
import com.md.playlet.core.model.bean.theater.VideoBean
import kotlinx.coroutines.sync.Mutex

class DispatchAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // The Boolean value adds or removes one comment on the VideoBean, and the label then
            // shows the new count through g0_2.f.
            0 -> {
                (target as VideoBean).commentCount += if (value as Boolean) 1 else -1
                (argument as RecommendVideoLayout).binding.layoutComment.setText(
                    g0_2.f(target.commentCount))
            }

            1 -> (target as AnonymousUserDao_Impl).deleteOrUpdateAdapter.handle(
                value as SQLiteConnection,
                argument as AnonymousUserEntity
            )
            else -> (target as Mutex).unlock(argument)
        }
    }
}
