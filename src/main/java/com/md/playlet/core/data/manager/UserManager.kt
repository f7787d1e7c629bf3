/*
 * Mirrors the logged-in user and the anonymous session from their tables into static fields
 * through two observers. Login, VIP and token checks answer from those fields. The logged-in user
 * always takes precedence over the anonymous session. Token updates are written back through the
 * same components the tables are observed from. fetchAnonymousToken requests a new session
 * synchronously and stores it, and collectDeviceInfo records device facts once privacy consent is
 * given.
 */
package com.md.playlet.core.data.manager

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.entry.EntryPointLocator
import app.model.SessionInfo
import app.model.UserBean
import app.model.UserTokenBean
import app.storage.MmkvStore
import app.support.DeviceCollect
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.database.table.AnonymousUserEntity
import com.md.playlet.core.database.table.UserEntity
import com.md.playlet.core.database.table.asAnonymousUserEntity
import com.md.playlet.core.database.table.asUserBean
import com.md.playlet.core.database.table.asUserEntity
import com.md.playlet.core.ui.util.Router
import config.SavedStateComponents
import di.AppComponent
import kotlinx.coroutines.runBlocking

/**
 * Holds the logged-in user and the anonymous session of this device.
 */
class UserManager private constructor() {

    /** The access token sent as Authorization: the logged-in user's, else the anonymous one. */
    val displayName: String?
        get() = currentUser?.accessToken ?: anonymousUser?.accessToken

    companion object {
        @JvmField
        val instance = UserManager()

        /** The logged-in user, mirrored from the user table. */
        @JvmField
        var currentUser: UserBean? = null

        /** The anonymous session, mirrored from the anonymous_user table. */
        @JvmField
        var anonymousUser: SessionInfo? = null

        /** True while an anonymous token request is on its way. */
        @JvmField
        var loginFlag: Boolean = false

        /** Bookmark pages (1 collect, 2 like, 3 history) whose data changed since last shown. */
        @JvmField
        val loginTypes: MutableSet<Int> = HashSet()

        /**
         * Looked up again on every access, so each read or write goes through the entry point.
         */
        private val components: SavedStateComponents
            get() = EntryPointLocator.findEntryPoint(AppGlobals.getApp(), SavedStateComponents::class.java)

        /**
         * Also resolved on every access rather than kept.
         */
        @JvmStatic
        val userRepository: UserRepository
            get() = EntryPointLocator.findEntryPoint(AppGlobals.getApp(), AppComponent::class.java).getUserRepository()

        /**
         * Built on first access, and afterwards follows the user table while it has an active
         * observer.
         */
        @JvmStatic
        val userLiveData: LiveData<UserEntity?> by lazy { components.serializer.observeUser().asLiveData() }

        @JvmStatic
        val anonymousUserLiveData: LiveData<AnonymousUserEntity?> by lazy {
            // Built once, like userLiveData, and follows the anonymous_user table.
            components.registry.observeAnonymousUser().asLiveData()
        }

        /**
         * Runs on every emission, so currentUser always matches the table. The account event fires
         * only when the login state flips: a token update re-emits a non-null user and posts
         * nothing, while a logout posts false.
         */
        @JvmField
        val userObserver = Observer<UserEntity?> { entity ->
            val wasLoggedIn = currentUser != null
            currentUser = entity?.asUserBean()
            if (wasLoggedIn != (entity != null)) {
                f0_2.b().accountRefreshEventLiveData.value = entity != null
            }
        }

        @JvmField
        val anonymousObserver = AnonymousUserObserver()

        @JvmStatic
        fun isLoggedIn(): Boolean = currentUser != null

        @JvmStatic
        fun isNotLogin(): Boolean = !isLoggedIn()

        /** No logged-in user to act for. */
        @JvmStatic
        fun isUserIdInvalid(): Boolean = (currentUser?.userId ?: 0L) <= 0L

        /** The logged-in user is a VIP whose membership has not expired. */
        @JvmStatic
        fun hasValidUserKey(): Boolean {
            // A vipType of -1 fails the check, and the expiry, in seconds, must still lie ahead.
            // An expiry equal to the current second already counts as expired.
            val user = currentUser ?: return false
            return user.vipType != -1 && user.vipExpireTime > System.currentTimeMillis() / 1000
        }

        /** Not a VIP. */
        @JvmStatic
        fun shouldRefreshToken(): Boolean = !hasValidUserKey()

        /** The avatar of the logged-in user, else of the anonymous session. */
        @JvmStatic
        fun getToken(): String? = currentUser?.avatar ?: anonymousUser?.avatar

        @JvmStatic
        fun redirectToLogin() {
            // Opens the login screen from the application context.
            Router.openLogin(AppGlobals.getApp())
        }

        /** Stores a refreshed token on the session it belongs to. */
        @JvmStatic
        fun updateToken(token: UserTokenBean) {
            // Only the logged-in user is updated when one exists, and the change is saved to its
            // table. The anonymous session is updated only when nobody is logged in. With neither,
            // the token is discarded.
            val user = currentUser
            if (user != null) {
                user.accessToken = token.accessToken
                user.accessTokenExpireTime = token.accessTokenExpireTime
                user.refreshToken = token.refreshToken
                components.serializer.update(user.asUserEntity())
                return
            }
            anonymousUser?.let {
                it.accessToken = token.accessToken
                it.accessTokenExpireTime = token.accessTokenExpireTime
                it.refreshToken = token.refreshToken
                components.registry.update(it.asAnonymousUserEntity())
            }
        }

        /** Requests a new anonymous session at once and returns its token, or "" on failure. */
        @JvmStatic
        fun fetchAnonymousToken(): String {
            // execute() runs the request on the calling thread, so this must be called off the
            // main thread. An exception, a missing body or a failed response returns an empty
            // string.
            return runCatching {
                val repository = userRepository
                val session = repository.service.initUserCall(repository.buildDeviceInfo()).execute().body()
                    ?.takeIf { it.isSuccess() }?.responseData
                // The new session goes into memory at once, and runBlocking waits for the
                // suspending save before the method returns.
                if (session != null) {
                    anonymousUser = session
                    runBlocking { repository.saveAnonymousUserData(session) }
                }
                // A session without an access token also returns an empty string.
                session?.accessToken
            }.onFailure {
                "fetchAnonymousToken failed: ${it.message}".logDebug()
            }.getOrNull() ?: ""
        }

        /** Stores the device facts sent with every request, once the privacy policy is agreed. */
        @JvmStatic
        fun collectDeviceInfo() {
            // Nothing is collected until the privacy policy has been agreed.
            if (!MmkvStore.getBoolean("key_agree_privacy_policy", false)) return
            val app = AppGlobals.getApp()
            MmkvStore.put(Build.FINGERPRINT, "key_device_fingerprint")
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            // A missing connectivity service, no active network or any exception counts as no VPN.
            val vpn = runCatching {
                connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            }.getOrDefault(false)
            MmkvStore.put(vpn, "key_net_transport_vpn")
            DeviceCollect.TimeZoneCollector.collectTimeZone(app)
        }
    }
}
