/*
 * Room access to the user table, read as a single row. The Flow emits the first row, or null when
 * the table is empty, and writes upsert, update or clear it.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.md.playlet.core.database.table.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("SELECT * FROM user limit 1")
    fun observeUser(): Flow<UserEntity?>

    @Upsert
    suspend fun upsert(user: UserEntity)

    @Update
    fun update(user: UserEntity)

    @Query("DELETE FROM user")
    suspend fun deleteAll(): Int
}
