/*
 * Room access to the anonymous_user table, read as a single row. The Flow emits the first row, or
 * null when the table is empty, and writes upsert, update or clear it.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.md.playlet.core.database.table.AnonymousUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AnonymousUserDao {

    @Query("SELECT * FROM anonymous_user limit 1")
    fun observeAnonymousUser(): Flow<AnonymousUserEntity?>

    @Upsert
    suspend fun upsert(user: AnonymousUserEntity)

    @Update
    fun update(user: AnonymousUserEntity)

    @Query("DELETE FROM anonymous_user")
    suspend fun deleteAll(): Int
}
