/*
 * Keeps the locally stored anonymous session and logged-in user in step with the server, using the
 * two DAOs, the UserApi service and the shared in-memory users in UserManager. getAnonymousUser
 * reuses a stored anonymous session, or asks the server to create one with the device info from
 * buildDeviceInfo. logoffUser and logout call the server first, then on the IO dispatcher store
 * the returned session as the only anonymous user and clear the login user table. The save and
 * update methods write through the DAOs on IO, and updateCurrentUser also changes UserManager's
 * objects in place.
 */
package com.md.playlet.core.data.repository

import android.os.Build
import app.database.AnonymousUserDao
import app.database.UserDao
import app.model.CreateAnonymousUserReq
import app.model.GiftInfo
import app.model.SessionInfo
import app.model.UserInfoBean
import app.net.RequestParams
import app.network.api.ConfigApi
import app.network.api.UserApi
import app.storage.MmkvStore
import com.blankj.utilcode.util.AppUtils
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.database.table.UserEntity
import com.md.playlet.core.database.table.asAnonymousUserBean
import com.md.playlet.core.database.table.asAnonymousUserEntity
import com.md.playlet.core.database.table.asUserEntity
import com.md.playlet.core.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class UserRepository(
    val userDao: UserDao,
    val anonUserDao: AnonymousUserDao,
    val service: UserApi,
    val pubService: ConfigApi,
) {

    /**
     * 创建匿名用户时上报的设备信息
     */
    fun buildDeviceInfo() = CreateAnonymousUserReq(
        deviceId = RequestParams.helper.getDeviceId(),
        appVersion = AppUtils.getAppVersionName(),
        deviceType =
            (Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "").run {
                // Whitespace is stripped from the model, so "Pixel 7" becomes "Pixel7"; if the
                // model is null or blank, the manufacturer is sent instead.
                when (isEmpty()) {
                    true -> Build.MANUFACTURER
                    else -> this
                }
            },
        firstChannel = MmkvStore.getString("key_first_install_channel"),
        osVersion = "${Build.VERSION.SDK_INT}_${Build.VERSION.RELEASE}"   //Int类型的value转成String,不直接+
    )

    /**
     *  获取匿名用户
     */
    suspend fun getAnonymousUser(): ApiResponse<SessionInfo> {
        // 有则返回匿名用户
        anonUserDao.observeAnonymousUser().firstOrNull()?.let {
            // Only the first value the flow emits is read, so a null first value falls through to
            // the server request below.
            logWarn("anonymous user has been created")
            // 设置标记为
            return ApiResponse.success(it.asAnonymousUserBean().apply { markLocalExist() })
        }

        // The server's session is returned as is and not stored here; saveAnonymousUserData is the
        // method that persists one.
        logError("anonymous user did not exist")

        // 无则向服务器请求
        return service.initUser(buildDeviceInfo())
    }


    /**
     * The server call runs in the caller's context. If responseData is null, the anonymous table
     * is left alone, but the login user table is still cleared whenever UserManager has a current
     * user.
     */
    suspend fun logoffUser(): ApiResponse<*> {
        val response = service.logoff()
        val bean: SessionInfo? = response.responseData
        withContext(Dispatchers.IO) {
            // 保存匿名用户
            bean?.let {
                // Deleting before upserting keeps at most one anonymous row.
                var rows = anonUserDao.deleteAll()
                logError("deleteAllAnonymousUser: rows: $rows")
                anonUserDao.upsert(it.asAnonymousUserEntity())
            }
            // 删除登录用户
            UserManager.currentUser?.let {
                var rows = userDao.deleteAll()
                logError("deleteAllLoginUser, rows: $rows")
            }

        }
        return response
    }

    /**
     * Follows the same steps as logoffUser; only the server endpoint differs.
     */
    suspend fun logout() : ApiResponse<*>{
        val response = service.logout()
        val bean: SessionInfo? = response.responseData
        withContext(Dispatchers.IO) {
            // 保存匿名用户
            bean?.let {
                var rows = anonUserDao.deleteAll()
                logError("deleteAllAnonymousUser: rows: $rows")
                anonUserDao.upsert(it.asAnonymousUserEntity())
            }
            // 删除登录用户
            UserManager.currentUser?.let {
                var rows = userDao.deleteAll()
                logError("deleteAllLoginUser, rows: $rows")
            }

        }
        return response
    }



    /**
     * Replaces any stored anonymous session, so the table holds just this one.
     */
    suspend fun saveAnonymousUserData(data: SessionInfo) {
        withContext(Dispatchers.IO) {
            var rows = anonUserDao.deleteAll()
            logError("deleteAllAnonymousUser: rows: $rows")

            anonUserDao.upsert(data.asAnonymousUserEntity())
        }
    }


    /**
     * Always returns true; an exception from upsert propagates instead of returning false.
     */
    suspend fun saveUserData(user: GiftInfo, email: String?): Boolean {
        withContext(Dispatchers.IO) {
            userDao.upsert(
                UserEntity(
                    userId = user.userId,
                    loginType = user.loginType,
                    email = email,
                    nickName = user.nickName,
                    avatar = user.avatar,
                    accessToken = user.accessToken,
                    accessTokenExpireTime = user.accessTokenExpireTime,
                    refreshToken = user.refreshToken
                )
            )
        }
        return true
    }


    /**
     * A logged-in user takes precedence, and return@withContext skips the anonymous branch. An
     * anonymous user only takes avatar and nickname; sex and email are dropped.
     */
    suspend fun updateCurrentUser(bean: UserInfoBean) {
        withContext(Dispatchers.IO) {
            UserManager.currentUser?.let {
                it.gender = bean.sex
                it.avatar = bean.avatar
                it.nickName = bean.nickName
                it.email = bean.email
                userDao.upsert(it.asUserEntity())
                return@withContext
            }
            UserManager.anonymousUser?.let {
                it.avatar = bean.avatar
                it.nickName = bean.nickName
                anonUserDao.upsert(it.asAnonymousUserEntity())


            }
        }
    }
}
