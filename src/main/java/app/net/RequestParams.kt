/*
 * Collects the values the app sends with API requests. getCommonParams builds a new map on every
 * call from screen size, network type, locale and stored MmkvStore values, with a fresh random
 * request id each time. getDeviceId picks the first non-empty of several device identifiers,
 * MD5-hashes it, and passes the hash and a key decrypted from the cached global config to f_2.d.
 * initSignKey decrypts the sign key into the shared signKey field. Both of those methods catch any
 * exception and log it: getDeviceId then returns null, and initSignKey leaves signKey as it was.
 */
package app.net

import android.content.Context
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import app.storage.MmkvStore
import app.support.AesCrypto
import app.support.DrmDeviceId
import app.support.AppUtils.getAppLanguageTag
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.l
import com.google.android.gms.internal.consent_sdk.f_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.model.bean.common.GlobalConfigBean
import java.util.Locale
import java.util.UUID

object RequestParams {

    val helper = RequestHelper
    /**
     * Starts as null and is assigned by initSignKey. It can become null again if decryption
     * returns null.
     */
    var signKey: String? = null

    object RequestHelper {

        fun getCommonParams(): MutableMap<String, Any?> {
            // getRealSize gives the full display size including system bars. If the WindowManager
            // is unavailable, the width is -1.
            val width = (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                val point = Point()
                it.defaultDisplay.getRealSize(point)
                point.x
            } ?: -1
            // The display is looked up a second time for the height, which falls back to -1 in the
            // same way. With no WindowManager, "cre" becomes "-1x-1".
            val height = (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                val point = Point()
                it.defaultDisplay.getRealSize(point)
                point.y
            } ?: -1
            // The integer arithmetic yields whole seconds, not milliseconds. For example, 12,345
            // ms becomes 12, then 12,000, then 12.
            val currentTimeMillis = System.currentTimeMillis() / 1000 * 1000 / 1000
            val sk = MmkvStore.mmkvLazy

            val envSim = ""

            val cnt = when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_WIFI -> 1
                NetworkUtils.NetworkType.NETWORK_ETHERNET -> 1
                NetworkUtils.NetworkType.NETWORK_5G -> 2
                NetworkUtils.NetworkType.NETWORK_4G -> 2
                NetworkUtils.NetworkType.NETWORK_3G -> 2
                NetworkUtils.NetworkType.NETWORK_2G -> 2
                NetworkUtils.NetworkType.NETWORK_NO -> 3
                else -> 0
            }

            // "rid" is a new UUID on every call, with dashes removed and lowercased, giving 32 hex
            // characters. Callers get a fresh mutable map they can add to.
            val params = mutableMapOf<String, Any?>(
                "cct" to Locale.getDefault().country, // country code
                "cl" to l.a(),
                "clg" to Locale.getDefault().language,
                "alg" to getAppLanguageTag(),
                "cnt" to cnt,      // 0: unknown, 1: wifi/ethernet, 2: mobile, 3: no network
                "cpt" to AppGlobals.getApp().packageName,
                "cre" to "${width}x${height}",
                "cts" to currentTimeMillis,
                "fit" to MmkvStore.getLong("key_first_install_time"),
                "lit" to MmkvStore.getLong("key_update_install_time"),
                "osv" to "${Build.VERSION.SDK_INT}_${Build.VERSION.RELEASE}",
                "pid" to MmkvStore.getString("key_firebase_push_token"), // 推送ID, Firebase Token
                "av" to AppUtils.getAppVersionName(),
                "fp" to MmkvStore.getString("key_device_fingerprint"),
                "ov" to MmkvStore.getBoolean("key_net_transport_vpn", false),
                "sim" to envSim,
                "st" to MmkvStore.getString("key_sys_auto_timezone"),
                "rid" to UUID.randomUUID().toString().replace("-", "").lowercase()
            )

            return params
        }

        /**
         * 针对 GlobalConfigBean 加密的 deviceId
         * deviceId 的 MD5（小写），再用 account.pk 解出的密钥加密
         */
        fun getDeviceId(): String? {
            // Any exception thrown while building the id is logged and turned into a null result.
            return runCatching {
                val result = run devId@{
                    // Sources are tried in order: the DRM id, then DeviceUtils.getMacAddress(), then ANDROID_ID. Each
                    // later source is read only while the id so far is empty.
                    var devId = DrmDeviceId.getDrmDeviceId()

                    if (devId.isEmpty()) {
                        devId = DeviceUtils.getMacAddress()

                        if (TextUtils.isEmpty(devId)) {
                            // The Wi-Fi toggle happens only when the MAC address is empty and
                            // Wi-Fi is off or the WifiManager is missing. If Wi-Fi is already on,
                            // the MAC address is not read again.
                            val wifi = Utils.getApp()
                                .getSystemService(Context.WIFI_SERVICE) as WifiManager?
                            if (wifi == null || !wifi.isWifiEnabled) {
                                // switch Wi-Fi on and off again, then read the MAC address once more
                                val wifiManager = Utils.getApp()
                                    .getSystemService(Context.WIFI_SERVICE) as WifiManager?
                                if (wifiManager != null && !wifiManager.isWifiEnabled) {
                                    // Wi-Fi is switched on here and then off again below, so it
                                    // ends up disabled.
                                    wifiManager.isWifiEnabled = true
                                }
                                val wifiManager2 = Utils.getApp()
                                    .getSystemService(Context.WIFI_SERVICE) as WifiManager?
                                if (wifiManager2 != null && wifiManager2.isWifiEnabled) {
                                    wifiManager2.isWifiEnabled = false
                                }
                                devId = DeviceUtils.getMacAddress()
                            }
                        }
                    }

                    // This runs whether the empty id came from the MAC step or from the retry.
                    // Afterwards devId may still be empty.
                    if (TextUtils.isEmpty(devId)) {
                        val androidId =
                            Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
                        devId = if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c") {
                            // 9774d56d682e549c is not a usable ANDROID_ID
                            ""
                        } else androidId
                    }

                    // If the cached config is missing or is not a GlobalConfigBean, pk is null,
                    // and that null is still passed to AesCrypto.decrypt.
                    val pk = (CacheDoubleUtils.getInstance().getSerializable("key_global_config") as? GlobalConfigBean)?.account?.pk
                    // The hash is lowercased with the default locale. The value returned by f_2.d
                    // becomes the result of the run block and of getDeviceId.
                    f_2.d(
                        EncryptUtils.encryptMD5ToString(devId.toByteArray()).lowercase(Locale.getDefault()),
                        AesCrypto.decrypt(pk)
                    )

                }
                result
            }.onFailure { throwable ->
                logDebug("get encrypt deviceId failed, ${throwable.message}")
            }.getOrNull()

        }

        /**
         * A non-null bean takes precedence. Otherwise the GlobalConfigBean cached under
         * "key_global_config" supplies account.sk.
         */
        fun initSignKey(bean: GlobalConfigBean?) {
            runCatching {
                signKey = AesCrypto.decrypt(
                    (bean ?: (CacheDoubleUtils.getInstance().getSerializable("key_global_config") as? GlobalConfigBean))?.account?.sk
                )
            }.onFailure { throwable ->
                logDebug("init signKey failed: ${throwable.message}")
            }
        }
    }

}
