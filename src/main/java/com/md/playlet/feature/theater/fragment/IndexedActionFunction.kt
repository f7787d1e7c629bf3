/*
 * Runs one of two actions chosen by index. Index 0 sets indexEvent to 1 on the object from
 * f0_2.b() and returns Unit. Index 1 deletes every row of the user table through the given
 * connection and returns the changed-row count. Any other index throws.
 */
package com.md.playlet.feature.theater.fragment

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.measurement.internal.f0_2

// Several handlers share this class; index selects which one runs
public class IndexedActionFunction(public val index: Int) : (Any?) -> Any? {
    public override operator fun invoke(o: Any?): Any? {
        return when (index) {
            0 -> {
                f0_2.b().indexEvent.value = 1
                Unit
            }
            1 -> {
                // Index 1 throws ClassCastException unless its argument is a SQLiteConnection.
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM user")
                // The changed-row count is read on the same connection right after step. The
                // finally block closes the statement even when step or the count throws.
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            else -> throw UnsupportedOperationException("kind $index: library-internal, not built here")
        }
    }
}
