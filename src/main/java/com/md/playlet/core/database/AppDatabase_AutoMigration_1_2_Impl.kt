/*
 * Migration from schema 1 to 2 that adds vipType and vipExpireTime to the user table.
 */
package com.md.playlet.core.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class AppDatabase_AutoMigration_1_2_Impl : Migration {
  public constructor() : super(1, 2)

  public override fun migrate(connection: SQLiteConnection) {
    // The NOT NULL columns need defaults, so existing rows get -1 and 0.
    connection.execSQL("ALTER TABLE `user` ADD COLUMN `vipType` INTEGER NOT NULL DEFAULT -1")
    connection.execSQL("ALTER TABLE `user` ADD COLUMN `vipExpireTime` INTEGER NOT NULL DEFAULT 0")
  }
}
