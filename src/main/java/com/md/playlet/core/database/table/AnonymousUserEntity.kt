/*
 * Persists the signed-in user's session, including the access and refresh tokens, as one Room row
 * in anonymous_user keyed by userId, and maps it to and from SessionInfo field for field.
 */
package com.md.playlet.core.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.SessionInfo

/**
 * 登录用户的基本信息
 */
@Entity(tableName = "anonymous_user")
data class AnonymousUserEntity(
    @PrimaryKey var userId: Long = 0,        // 用户id
    var avatar: String? = null, // 用户头像
    var nickName: String? = null,   // 用户名称
    var loginType: Int = 0,  // 账号登录的方式
    var accessToken: String? = null,   // 账号的token
    var accessTokenExpireTime: Long = 0,
    var refreshToken: String? = null
)

/**
 * Copies all seven columns into a SessionInfo by name; a column added to the entity must also be
 * added here, or its value is lost when a session is read back.
 */
fun AnonymousUserEntity.asAnonymousUserBean() = SessionInfo(
    userId = userId,
    avatar = avatar,
    nickName = nickName,
    loginType = loginType,
    accessToken = accessToken,
    accessTokenExpireTime = accessTokenExpireTime,
    refreshToken = refreshToken
)

/**
 * Reverse mapping before storage; because userId is the primary key, two sessions with the same
 * userId map to the same row.
 */
fun SessionInfo.asAnonymousUserEntity() = AnonymousUserEntity(
    userId = userId,
    avatar = avatar,
    nickName = nickName,
    loginType = loginType,
    accessToken = accessToken,
    accessTokenExpireTime = accessTokenExpireTime,
    refreshToken = refreshToken
)
