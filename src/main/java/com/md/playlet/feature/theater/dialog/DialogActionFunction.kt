/*
 * Acts as a callback whose behaviour depends on type. Type 0 opens the privacy agreement web page
 * and returns Unit. Type 1 deletes every row of anonymous_user on the given SQLiteConnection and
 * returns the changed-row count. Any other type renders a JSON object entry as a key:value string.
 * Each branch casts input to the type it needs, so a mismatched input throws ClassCastException.
 */
package com.md.playlet.feature.theater.dialog

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.util.Router
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class DialogActionFunction(val type: Int) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        when (type) {
            0 -> {
                Router.navigator.openWebPage(
                    AppGlobals.getApp(),
                    "https://www.shortvideo.example/node/#/user-agreement?tab=privacy&type=1"
                )
                return Unit
            }

            1 -> {
                val db = input as SQLiteConnection
                val stmt = db.prepare("DELETE FROM anonymous_user")
                val totalChangedRows = try {
                    stmt.step()
                    getTotalChangedRows(db)
                } finally {
                    // Closing in finally releases the statement even if step throws.
                    stmt.close()
                }
                return totalChangedRows
            }

            else -> {
                val entry = input as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                // 键名带引号写入
                builder.append(JsonPrimitive(entry.key))
                // An entry with key a and value 1 yields "a":1.
                return builder.append(':').append(entry.value).toString()
            }
        }
    }
}
