/*
 * Implements the log DAO over Room. Each method opens a connection through performBlocking or
 * performSuspending, prepares one SQL statement, binds its arguments by position and closes the
 * statement in a finally block. Writes run with readOnly false inside a transaction, and reads run
 * read-only without one. The two adapters hold the insert and delete-by-id statements. The three
 * list queries share readLogs to turn rows into LogEntity objects. insert blocks the calling
 * thread; every other method suspends.
 */
package com.md.playlet.core.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.LogDao
import com.md.playlet.core.database.table.LogEntity

public class LogDao_Impl(
  __db: RoomDatabase,
) : LogDao {
  private val __db: RoomDatabase = __db

  /**
   * OR ABORT makes a constraint conflict, such as an id already in the table, fail the statement
   * with an exception instead of replacing or skipping the row.
   */
  private val __insertAdapterOfLogEntity: EntityInsertAdapter<LogEntity> =
      object : EntityInsertAdapter<LogEntity>() {
    // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key lets SQLite pick
    // the rowid; any other id is written as given.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `log` (`id`,`userId`,`logId`,`type`,`url`,`method`,`reqBody`,`reqHeader`,`rspBody`,`rspHeader`,`createTime`,`deviceId`,`duration`,`httpCode`,`level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Values are bound 1-based in the column order of the query. Text columns that may be null go
    // through bindText, and Int fields are widened to Long.
    protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.userId)
      statement.bindText(3, entity.logId)
      statement.bindLong(4, entity.type.toLong())
      bindText(statement, 5, entity.url)
      bindText(statement, 6, entity.method)
      bindText(statement, 7, entity.reqBody)
      bindText(statement, 8, entity.reqHeader)
      bindText(statement, 9, entity.rspBody)
      bindText(statement, 10, entity.rspHeader)
      statement.bindLong(11, entity.createTime)
      bindText(statement, 12, entity.deviceId)
      statement.bindLong(13, entity.duration.toLong())
      statement.bindLong(14, entity.httpCode.toLong())
      statement.bindLong(15, entity.level.toLong())
    }
  }

  private val __deleteAdapterOfLogEntity: EntityDeleteOrUpdateAdapter<LogEntity> =
      object : EntityDeleteOrUpdateAdapter<LogEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `log` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * SQLiteStatement.bindText takes a non-null String, so a null value is bound as SQL NULL
   * instead.
   */
  private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  /**
   * Blocks the calling thread until the write transaction finishes; an abort raised by the adapter
   * reaches the caller.
   */
  public override fun insert(log: LogEntity) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfLogEntity.insert(_connection, log)
    }
  }

  /**
   * Deletes rows strictly older than time and returns how many went. With createTime values 100,
   * 200 and 300 and time 250, the rows at 100 and 200 are removed and 2 is returned; a row at
   * exactly 250 would stay.
   */
  public override suspend fun deleteOlderThan(time: Long): Int {
    val _sql: String = "DELETE FROM log WHERE createTime < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, time)
        _stmt.step()
        // getTotalChangedRows reads how many rows the last statement on this connection changed,
        // so it must run right after step.
        getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun countAll(): Int {
    val _sql: String = "SELECT COUNT(*) FROM log"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) always yields one row, 0 on an empty table, so the fallback only covers a step
        // that finds none; the Long is narrowed to Int.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns up to count rows in ascending id order, smallest ids first: with ids 1 to 10 and count
   * 3 it yields 1, 2 and 3. A negative LIMIT means no limit in SQLite, so count -1 returns every
   * row.
   */
  public override suspend fun queryLatest(count: Int): List<LogEntity> {
    val _sql: String = "SELECT * FROM log ORDER BY id ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, count.toLong())
        readLogs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * handleMultiple runs the id-based DELETE once per entity inside the one transaction. Only each
   * entity's id matters, an id not in the table deletes nothing, and an empty list changes
   * nothing.
   */
  public override suspend fun delete(logs: List<LogEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfLogEntity.handleMultiple(_connection, logs)
    }
  }

  /**
   * Keeps rows of one user and level whose createTime lies within startTime and endTime, both ends
   * included by BETWEEN, highest id first, at most count of them. With 1000 and 2000, a row at
   * 2000 is included; if startTime exceeds endTime nothing matches.
   */
  public override suspend fun queryByUserLevelTime(
    userId: Long,
    level: Int,
    startTime: Long,
    endTime: Long,
    count: Int,
  ): List<LogEntity> {
    val _sql: String =
        "SELECT * FROM log WHERE userId = ? AND level = ? AND createTime BETWEEN ? AND ? ORDER BY id DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indexes follow the placeholders left to right: user, level, start, end, limit.
        _stmt.bindLong(1, userId)
        _stmt.bindLong(2, level.toLong())
        _stmt.bindLong(3, startTime)
        _stmt.bindLong(4, endTime)
        _stmt.bindLong(5, count.toLong())
        readLogs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as queryByUserLevelTime without the user filter, so every placeholder index moves down by
   * one.
   */
  public override suspend fun queryRecentByLevel(
    level: Int,
    startTime: Long,
    endTime: Long,
    count: Int,
  ): List<LogEntity> {
    val _sql: String =
        "SELECT * FROM log WHERE level = ? AND createTime BETWEEN ? AND ? ORDER BY id DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, level.toLong())
        _stmt.bindLong(2, startTime)
        _stmt.bindLong(3, endTime)
        _stmt.bindLong(4, count.toLong())
        readLogs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every remaining row of an already bound statement. Column indexes are looked up once by
   * name before the loop, and getColumnIndexOrThrow throws if the result lacks a column. Columns
   * that may hold NULL are checked with isNull and read as null; the others are read directly, and
   * Int fields are narrowed from Long with toInt. No rows give an empty list.
   */
  private fun readLogs(_stmt: SQLiteStatement): List<LogEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _columnIndexOfLogId: Int = getColumnIndexOrThrow(_stmt, "logId")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
    val _columnIndexOfReqBody: Int = getColumnIndexOrThrow(_stmt, "reqBody")
    val _columnIndexOfReqHeader: Int = getColumnIndexOrThrow(_stmt, "reqHeader")
    val _columnIndexOfRspBody: Int = getColumnIndexOrThrow(_stmt, "rspBody")
    val _columnIndexOfRspHeader: Int = getColumnIndexOrThrow(_stmt, "rspHeader")
    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
    val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
    val _columnIndexOfHttpCode: Int = getColumnIndexOrThrow(_stmt, "httpCode")
    val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
    val _result: MutableList<LogEntity> = mutableListOf()
    // Each step moves to the next row and returns false after the last one.
    while (_stmt.step()) {
      _result.add(
        LogEntity(
          id = _stmt.getLong(_columnIndexOfId),
          userId = _stmt.getLong(_columnIndexOfUserId),
          logId = _stmt.getText(_columnIndexOfLogId),
          type = _stmt.getLong(_columnIndexOfType).toInt(),
          url = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl),
          method = if (_stmt.isNull(_columnIndexOfMethod)) null else _stmt.getText(_columnIndexOfMethod),
          reqBody = if (_stmt.isNull(_columnIndexOfReqBody)) null else _stmt.getText(_columnIndexOfReqBody),
          reqHeader = if (_stmt.isNull(_columnIndexOfReqHeader)) null else _stmt.getText(_columnIndexOfReqHeader),
          rspBody = if (_stmt.isNull(_columnIndexOfRspBody)) null else _stmt.getText(_columnIndexOfRspBody),
          rspHeader = if (_stmt.isNull(_columnIndexOfRspHeader)) null else _stmt.getText(_columnIndexOfRspHeader),
          createTime = _stmt.getLong(_columnIndexOfCreateTime),
          deviceId = if (_stmt.isNull(_columnIndexOfDeviceId)) null else _stmt.getText(_columnIndexOfDeviceId),
          duration = _stmt.getLong(_columnIndexOfDuration).toInt(),
          httpCode = _stmt.getLong(_columnIndexOfHttpCode).toInt(),
          level = _stmt.getLong(_columnIndexOfLevel).toInt()
        )
      )
    }
    return _result
  }
}
