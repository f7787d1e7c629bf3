/*
 * Room's implementation of AnonymousUserDao over the anonymous_user table. It offers a flow of the
 * first row, an upsert, a blocking update by userId and a delete of all rows. The insert and
 * update adapters share bindUser, so both statements bind the seven columns in the same order, and
 * the update binds userId once more for its WHERE clause. Writes run in write transactions, and
 * Room's table invalidation makes observeAnonymousUser query and emit again after them.
 */
package com.md.playlet.core.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.model.e
import app.database.AnonymousUserDao
import com.md.playlet.core.database.table.AnonymousUserEntity
import kotlinx.coroutines.flow.Flow

public class AnonymousUserDao_Impl(
  __db: RoomDatabase,
) : AnonymousUserDao {
  private val __db: RoomDatabase = __db

  /**
   * OR ABORT makes a constraint violation fail the statement. An entity whose userId matches no
   * row changes nothing.
   */
  public val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<AnonymousUserEntity> =
      object : EntityDeleteOrUpdateAdapter<AnonymousUserEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `anonymous_user` SET `userId` = ?,`avatar` = ?,`nickName` = ?,`loginType` = ?,`accessToken` = ?,`accessTokenExpireTime` = ?,`refreshToken` = ? WHERE `userId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AnonymousUserEntity) {
      bindUser(statement, entity)
      // Parameter 8 is the WHERE userId and has the same value as the SET userId, so the key of
      // the row never changes.
      statement.bindLong(8, entity.userId)
    }
  }

  /**
   * The upsert tries the insert first and, on a primary key conflict, updates the existing row
   * with the update adapter instead.
   */
  public val upsertAdapter: EntityUpsertAdapter<AnonymousUserEntity> = EntityUpsertAdapter(
      object : EntityInsertAdapter<AnonymousUserEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `anonymous_user` (`userId`,`avatar`,`nickName`,`loginType`,`accessToken`,`accessTokenExpireTime`,`refreshToken`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AnonymousUserEntity) {
      bindUser(statement, entity)
    }
  }, deleteOrUpdateAdapter)

  /**
   * Positions 1 to 7 follow the column lists of both queries, so reordering either list means
   * reordering these binds.
   */
  private fun bindUser(statement: SQLiteStatement, entity: AnonymousUserEntity) {
    statement.bindLong(1, entity.userId)
    bindText(statement, 2, entity.avatar)
    bindText(statement, 3, entity.nickName)
    statement.bindLong(4, entity.loginType.toLong())
    bindText(statement, 5, entity.accessToken)
    statement.bindLong(6, entity.accessTokenExpireTime)
    bindText(statement, 7, entity.refreshToken)
  }

  /**
   * A null string is bound as SQL NULL, since bindText takes only non-null text.
   */
  private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  /**
   * createFlow runs the query again whenever anonymous_user changes. It emits null when the table
   * is empty and reads only the first row when there are several.
   */
  public override fun observeAnonymousUser(): Flow<AnonymousUserEntity?> {
    val _sql: String = "SELECT * FROM anonymous_user limit 1"
    return createFlow(__db, false, arrayOf("anonymous_user")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfNickName: Int = getColumnIndexOrThrow(_stmt, "nickName")
        val _columnIndexOfLoginType: Int = getColumnIndexOrThrow(_stmt, "loginType")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfAccessTokenExpireTime: Int = getColumnIndexOrThrow(_stmt, "accessTokenExpireTime")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        if (_stmt.step()) {
          AnonymousUserEntity(
            userId = _stmt.getLong(_columnIndexOfUserId),
            avatar = if (_stmt.isNull(_columnIndexOfAvatar)) null else _stmt.getText(_columnIndexOfAvatar),
            nickName = if (_stmt.isNull(_columnIndexOfNickName)) null else _stmt.getText(_columnIndexOfNickName),
            loginType = _stmt.getLong(_columnIndexOfLoginType).toInt(),
            accessToken = if (_stmt.isNull(_columnIndexOfAccessToken)) null else _stmt.getText(_columnIndexOfAccessToken),
            accessTokenExpireTime = _stmt.getLong(_columnIndexOfAccessTokenExpireTime),
            refreshToken = if (_stmt.isNull(_columnIndexOfRefreshToken)) null else _stmt.getText(_columnIndexOfRefreshToken)
          )
        } else {
          null
        }
      } finally {
        // The statement is closed even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun upsert(user: AnonymousUserEntity) {
    // performSuspending runs the given block in a write transaction, which e receives together
    // with this DAO and the user.
    performSuspending(__db, false, true, e(1, this, user))
  }

  public override fun update(user: AnonymousUserEntity) {
    // Blocks the caller until the update is done, matching the row by userId.
    performBlocking(__db, false, true) { _connection ->
      deleteOrUpdateAdapter.handle(_connection, user)
    }
  }

  public override suspend fun deleteAll(): Int {
    val _sql: String = "DELETE FROM anonymous_user"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Returns how many rows the DELETE removed, as counted by the connection after the step.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
