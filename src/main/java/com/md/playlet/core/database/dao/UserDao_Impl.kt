/*
 * Implements the user DAO over Room. bindUser binds eleven columns in the one order that both the
 * INSERT and the UPDATE list, and the UPDATE adds userId as a twelfth argument for its WHERE.
 * upsert tries the insert first and falls back to the update on a unique-key conflict, inside one
 * write transaction. observeUser returns a Flow tied to the user table, so it queries again
 * whenever that table changes.
 */
package com.md.playlet.core.database.dao

import androidx.activity.compose.q_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.UserDao
import app.user.`data`.UserQueryFunction
import com.md.playlet.core.database.table.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Covers the cast of the Flow returned by createFlow in observeUser.
 */
@Suppress("UNCHECKED_CAST")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase = __db

  /**
   * Matches the row by userId and also sets userId, to the same value it matched on.
   */
  public val userEntityAdapter: EntityDeleteOrUpdateAdapter<UserEntity> =
      object : EntityDeleteOrUpdateAdapter<UserEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `user` SET `userId` = ?,`email` = ?,`avatar` = ?,`gender` = ?,`nickName` = ?,`loginType` = ?,`accessToken` = ?,`accessTokenExpireTime` = ?,`refreshToken` = ?,`vipType` = ?,`vipExpireTime` = ? WHERE `userId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
      bindUser(statement, entity)
      statement.bindLong(12, entity.userId)
    }
  }

  /**
   * The insert half has no OR clause, so a duplicate key raises the constraint error that
   * EntityUpsertAdapter answers by running the update adapter.
   */
  public val upsertAdapter: EntityUpsertAdapter<UserEntity> = EntityUpsertAdapter(
      object : EntityInsertAdapter<UserEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `user` (`userId`,`email`,`avatar`,`gender`,`nickName`,`loginType`,`accessToken`,`accessTokenExpireTime`,`refreshToken`,`vipType`,`vipExpireTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
      bindUser(statement, entity)
    }
  }, userEntityAdapter)

  private fun bindUser(statement: SQLiteStatement, entity: UserEntity) {
    statement.bindLong(1, entity.userId)
    bindText(statement, 2, entity.email)
    bindText(statement, 3, entity.avatar)
    statement.bindLong(4, entity.gender.toLong())
    bindText(statement, 5, entity.nickName)
    statement.bindLong(6, entity.loginType.toLong())
    bindText(statement, 7, entity.accessToken)
    statement.bindLong(8, entity.accessTokenExpireTime)
    bindText(statement, 9, entity.refreshToken)
    statement.bindLong(10, entity.vipType.toLong())
    statement.bindLong(11, entity.vipExpireTime)
  }

  /**
   * Binds SQL NULL for a null string, since bindText needs a non-null value.
   */
  private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  public override fun observeUser(): Flow<UserEntity?> =
      createFlow(__db, false, arrayOf("user"), UserQueryFunction(1)) as Flow<UserEntity?>

  public override suspend fun upsert(user: UserEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, user)
  }

  /**
   * Blocks the calling thread until the write transaction finishes.
   */
  public override fun update(user: UserEntity) {
    performBlocking(__db, false, true, q_2(1, this, user))
  }

  /**
   * Clears the table and returns how many rows were removed, 0 when it was already empty.
   */
  public override suspend fun deleteAll(): Int {
    val _sql: String = "DELETE FROM user"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
