/*
 * Converts between the Room user row and the app's UserBean in both directions by copying every
 * field.
 */
package com.md.playlet.core.database.table

import app.model.UserBean

/**
 * Copies each column into a UserBean by name. A field added to both types must be added here and
 * in asUserEntity to survive a round trip.
 */
fun UserEntity.asUserBean(): UserBean {
    return UserBean(
        userId = this.userId,
        email = this.email,
        avatar = this.avatar,
        gender = this.gender,
        nickName = this.nickName,
        loginType = this.loginType,
        accessToken = this.accessToken,
        accessTokenExpireTime = this.accessTokenExpireTime,
        refreshToken = this.refreshToken,
        vipType = this.vipType,
        vipExpireTime = this.vipExpireTime,
    )
}

/**
 * Builds the reverse mapping, where userId becomes the primary key of the resulting row.
 */
fun UserBean.asUserEntity(): UserEntity {
    return UserEntity(
        userId = this.userId,
        email = this.email,
        avatar = this.avatar,
        gender = this.gender,
        nickName = this.nickName,
        loginType = this.loginType,
        accessToken = this.accessToken,
        accessTokenExpireTime = this.accessTokenExpireTime,
        refreshToken = this.refreshToken,
        vipType = this.vipType,
        vipExpireTime = this.vipExpireTime,
    )
}
