/*
 * Room database with user, anonymous-user and log tables and one DAO accessor for each. Databases
 * at version 1 reach version 2 through the declared auto-migration, which adds two VIP columns to
 * the user table.
 */
package com.md.playlet.core.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.md.playlet.core.database.table.AnonymousUserEntity
import com.md.playlet.core.database.table.LogEntity
import com.md.playlet.core.database.table.UserEntity
import app.database.AnonymousUserDao
import app.database.LogDao
import app.database.UserDao

@Database(
    entities = [UserEntity::class, AnonymousUserEntity::class, LogEntity::class],
    version = 2,
    autoMigrations = [
        AutoMigration(from = 1, to = 2)
    ]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun anonymousUserDao(): AnonymousUserDao

    abstract fun logDao(): LogDao
}
