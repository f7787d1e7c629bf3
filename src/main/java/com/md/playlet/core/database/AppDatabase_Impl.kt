/*
 * Builds and checks the SQLite schema behind AppDatabase for three tables, user, anonymous_user
 * and log, at schema version 2, and hands out one DAO instance per table. The open delegate from
 * createOpenDelegate supplies the database's lifecycle hooks: createAllTables for a fresh file,
 * onPreMigrate before migrations such as the one listed in createAutoMigrations, onValidateSchema
 * to compare live tables with the expected layout, and onOpen once a connection is ready. The same
 * three table names recur in the DDL, dropAllTables, validation, the invalidation tracker and
 * clearAllTables, so adding or renaming a table means changing every one of those lists together.
 */
package com.md.playlet.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.AnonymousUserDao
import com.md.playlet.core.database.dao.AnonymousUserDao_Impl
import app.database.LogDao
import com.md.playlet.core.database.dao.LogDao_Impl
import app.database.UserDao
import com.md.playlet.core.database.dao.UserDao_Impl
import kotlin.reflect.KClass

internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first userDao() call and reused afterwards; lazy's default synchronized mode
   * means concurrent first calls still yield a single UserDao_Impl bound to this database.
   */
  private val userDaoLazy: Lazy<UserDao> = lazy {
    UserDao_Impl(this@AppDatabase_Impl)
  }

  /**
   * Follows the same one-instance-per-database rule as userDaoLazy.
   */
  private val anonymousUserDaoLazy: Lazy<AnonymousUserDao> = lazy {
    AnonymousUserDao_Impl(this@AppDatabase_Impl)
  }

  private val logDaoLazy: Lazy<LogDao> = lazy { LogDao_Impl(this@AppDatabase_Impl) }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The first argument is the schema version, 2; the second string is the same literal that
    // createAllTables writes into room_master_table, so the two copies have to change together.
    return object : RoomOpenDelegate(2,
        "63ec40ba9b19cb77371a055d356a1e6a",
        "ef1b8b39eae502921000009e64880112") {

      /**
       * Builds a fresh database; IF NOT EXISTS keeps a repeated run harmless. The DDL must agree
       * column for column with onValidateSchema, including the DEFAULT -1 and DEFAULT 0 of vipType
       * and vipExpireTime.
       */
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `email` TEXT, `avatar` TEXT, `gender` INTEGER NOT NULL, `nickName` TEXT, `loginType` INTEGER NOT NULL, `accessToken` TEXT, `accessTokenExpireTime` INTEGER NOT NULL, `refreshToken` TEXT, `vipType` INTEGER NOT NULL DEFAULT -1, `vipExpireTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `anonymous_user` (`userId` INTEGER NOT NULL, `avatar` TEXT, `nickName` TEXT, `loginType` INTEGER NOT NULL, `accessToken` TEXT, `accessTokenExpireTime` INTEGER NOT NULL, `refreshToken` TEXT, PRIMARY KEY(`userId`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `logId` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT, `method` TEXT, `reqBody` TEXT, `reqHeader` TEXT, `rspBody` TEXT, `rspHeader` TEXT, `createTime` INTEGER NOT NULL, `deviceId` TEXT, `duration` INTEGER NOT NULL, `httpCode` INTEGER NOT NULL, `level` INTEGER NOT NULL)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed key 42 with INSERT OR REPLACE keeps exactly one row, so rerunning overwrites
        // the stored hash instead of adding a second row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'63ec40ba9b19cb77371a055d356a1e6a\')")
      }

      /**
       * Drops only the three entity tables; room_master_table is left in place and its row is
       * replaced when createAllTables runs its INSERT OR REPLACE.
       */
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `anonymous_user`")
        connection.execSQL("DROP TABLE IF EXISTS `log`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      /**
       * Hooks the invalidation tracker to this connection so observers of the three tables built
       * in createInvalidationTracker are notified of writes.
       */
      override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      /**
       * Clears FTS sync triggers before any migration step so migrations work on tables free of
       * them.
       */
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      /**
       * Compares each expected TableInfo with what read() finds on the live connection, in the
       * order user, anonymous_user, log, and returns at the first mismatch, so only one table is
       * reported per failure. Example: if a device's user table lacks vipType, the read map has
       * ten columns against eleven expected, equals is false, and the message shows both layouts
       * under Expected and Found.
       */
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // the single key column, 0 otherwise) and default value text; a false not-null flag
        // matches the nullable TEXT columns in the DDL.
        _columnsUser.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsUser.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, 1))
        _columnsUser.put("gender", TableInfo.Column("gender", "INTEGER", true, 0, null, 1))
        _columnsUser.put("nickName", TableInfo.Column("nickName", "TEXT", false, 0, null, 1))
        _columnsUser.put("loginType", TableInfo.Column("loginType", "INTEGER", true, 0, null, 1))
        _columnsUser.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null, 1))
        _columnsUser.put("accessTokenExpireTime", TableInfo.Column("accessTokenExpireTime", "INTEGER", true, 0, null, 1))
        _columnsUser.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1))
        // The default texts "-1" and "0" are compared as written, so changing a DEFAULT clause in
        // createAllTables without changing these makes validation fail.
        _columnsUser.put("vipType", TableInfo.Column("vipType", "INTEGER", true, 0, "-1", 1))
        _columnsUser.put("vipExpireTime", TableInfo.Column("vipExpireTime", "INTEGER", true, 0, "0", 1))
        // Empty sets: this table declares no foreign keys or indices, and an existing table that
        // gained one would no longer compare equal.
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return ValidationResult(false, """
              |user(com.md.playlet.core.database.table.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        val _columnsAnonymousUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnonymousUser.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
        _columnsAnonymousUser.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, 1))
        _columnsAnonymousUser.put("nickName", TableInfo.Column("nickName", "TEXT", false, 0, null, 1))
        _columnsAnonymousUser.put("loginType", TableInfo.Column("loginType", "INTEGER", true, 0, null, 1))
        _columnsAnonymousUser.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null, 1))
        _columnsAnonymousUser.put("accessTokenExpireTime", TableInfo.Column("accessTokenExpireTime", "INTEGER", true, 0, null, 1))
        _columnsAnonymousUser.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1))
        val _foreignKeysAnonymousUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnonymousUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymousUser: TableInfo = TableInfo("anonymous_user", _columnsAnonymousUser, _foreignKeysAnonymousUser, _indicesAnonymousUser)
        val _existingAnonymousUser: TableInfo = read(connection, "anonymous_user")
        if (!_infoAnonymousUser.equals(_existingAnonymousUser)) {
          return ValidationResult(false, """
              |anonymous_user(com.md.playlet.core.database.table.AnonymousUserEntity).
              | Expected:
              |""".trimMargin() + _infoAnonymousUser + """
              |
              | Found:
              |""".trimMargin() + _existingAnonymousUser)
        }
        val _columnsLog: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the autoincrement key at position 1; every other log column has key position 0.
        _columnsLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLog.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        _columnsLog.put("logId", TableInfo.Column("logId", "TEXT", true, 0, null, 1))
        _columnsLog.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsLog.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsLog.put("method", TableInfo.Column("method", "TEXT", false, 0, null, 1))
        _columnsLog.put("reqBody", TableInfo.Column("reqBody", "TEXT", false, 0, null, 1))
        _columnsLog.put("reqHeader", TableInfo.Column("reqHeader", "TEXT", false, 0, null, 1))
        _columnsLog.put("rspBody", TableInfo.Column("rspBody", "TEXT", false, 0, null, 1))
        _columnsLog.put("rspHeader", TableInfo.Column("rspHeader", "TEXT", false, 0, null, 1))
        _columnsLog.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, 1))
        _columnsLog.put("deviceId", TableInfo.Column("deviceId", "TEXT", false, 0, null, 1))
        _columnsLog.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsLog.put("httpCode", TableInfo.Column("httpCode", "INTEGER", true, 0, null, 1))
        _columnsLog.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        val _foreignKeysLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLog: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLog: TableInfo = TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog)
        val _existingLog: TableInfo = read(connection, "log")
        if (!_infoLog.equals(_existingLog)) {
          return ValidationResult(false, """
              |log(com.md.playlet.core.database.table.LogEntity).
              | Expected:
              |""".trimMargin() + _infoLog + """
              |
              | Found:
              |""".trimMargin() + _existingLog)
        }
        // Reached only when all three tables match their expected layout.
        return ValidationResult(true, null)
      }
    }
  }

  /**
   * Watches the three tables by name; the empty maps mean there are no FTS shadow tables or views
   * to map onto them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this,
        shadowTablesMap, viewTables, "user", "anonymous_user", "log")
  }

  public
  /**
   * Deletes the rows of all three tables; the false argument states the schema has no foreign
   * keys, which matches the empty foreign-key sets in validation.
   */
  override fun clearAllTables() {
    super.performClear(false, "user", "anonymous_user", "log")
  }

  /**
   * Each DAO is listed with an empty list because none of them requires a type converter.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, emptyList())
    _typeConvertersMap.put(AnonymousUserDao::class, emptyList())
    _typeConvertersMap.put(LogDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty because the single auto migration needs no AutoMigrationSpec, so nothing is looked up in
   * the map passed to createAutoMigrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The only step goes from version 1 to 2, the version given to the open delegate.
    _autoMigrations.add(AppDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns the same lazily built instance on every call.
   */
  override fun userDao(): UserDao = userDaoLazy.value

  override fun anonymousUserDao(): AnonymousUserDao = anonymousUserDaoLazy.value

  override fun logDao(): LogDao = logDaoLazy.value

  public companion object {
    const val sentinel: Int = 0
  }
}
