/*
 * Room entity for the user table with one row per userId, holding profile fields, login tokens
 * with their expiry, and VIP fields whose columns declare SQL default values.
 */
package com.md.playlet.core.database.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(

    @PrimaryKey
    var userId: Long = 0,
    var email: String? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    var nickName: String? = null,
    var loginType: Int = 1,
    var accessToken: String? = null,
    var accessTokenExpireTime: Long = 0,
    var refreshToken: String? = null,

    @ColumnInfo(defaultValue = "-1")
    val vipType: Int = 0,

    @ColumnInfo(defaultValue = "0")
    val vipExpireTime: Long = 0,
)
