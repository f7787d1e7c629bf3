/*
 * Room access to the log table. Rows are inserted one at a time, trimmed by age or by an explicit
 * list, and counted. They are read back oldest first in batches, or newest first filtered by
 * level, time range and optionally user.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.md.playlet.core.database.table.LogEntity

@Dao
interface LogDao {

    @Insert
    fun insert(log: LogEntity)

    /**
     * Only rows strictly older than time go; a row whose createTime equals time stays. Returns the
     * number of rows deleted.
     */
    @Query("DELETE FROM log WHERE createTime < :time")
    suspend fun deleteOlderThan(time: Long): Int

    @Query("SELECT COUNT(*) FROM log")
    suspend fun countAll(): Int

    /** The oldest rows first, at most count of them. */
    @Query("SELECT * FROM log ORDER BY id ASC LIMIT :count")
    suspend fun queryLatest(count: Int): List<LogEntity>

    @Delete
    suspend fun delete(logs: List<LogEntity>)

    /**
     * BETWEEN includes both bounds, and count caps the rows returned after sorting by descending
     * id.
     */
    @Query("SELECT * FROM log WHERE userId = :userId AND level = :level AND createTime BETWEEN :startTime AND :endTime ORDER BY id DESC LIMIT :count")
    suspend fun queryByUserLevelTime(userId: Long, level: Int, startTime: Long, endTime: Long, count: Int): List<LogEntity>

    @Query("SELECT * FROM log WHERE level = :level AND createTime BETWEEN :startTime AND :endTime ORDER BY id DESC LIMIT :count")
    suspend fun queryRecentByLevel(level: Int, startTime: Long, endTime: Long, count: Int): List<LogEntity>
}
