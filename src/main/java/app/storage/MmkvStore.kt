/*
 * Wraps a lazily created MMKV instance with typed put, get and remove helpers. Every accessor goes
 * through getMmkv, which casts the lazy value from MmkvProvider(0) to MMKV on first use.
 */
package app.storage

import android.os.Parcelable
import com.md.playlet.core.model.bean.theater.OperationConfigBean
import com.tencent.mmkv.MMKV
import java.util.function.Supplier

object MmkvStore {


    /**
     * Created on first access; kind 0 makes the provider return the default MMKV.
     */
    val mmkvLazy: Lazy<Any> = lazy(MmkvProvider(0))


    fun getMmkv(): MMKV = mmkvLazy.value as MMKV

    fun put(value: Any?, key: String) {
        // Values of any other type, including null, are not stored.
        when (value) {
            is String -> getMmkv().encode(key, value)
            is Int -> getMmkv().encode(key, value)
            is Boolean -> getMmkv().encode(key, value)
            is Float -> getMmkv().encode(key, value)
            is Long -> getMmkv().encode(key, value)
            is Double -> getMmkv().encode(key, value)
            is Parcelable -> getMmkv().encode(key, value)
            is ByteArray -> getMmkv().encode(key, value)
        }
    }

    fun getString(key: String): String {
        // A missing key or a null result yields an empty string.
        return getMmkv().decodeString(key, "") ?: ""
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return getMmkv().decodeBool(key, default)
    }

    fun getInt(key: String): Int {
        // With no default given, MMKV returns 0 when the key is absent.
        return getMmkv().decodeInt(key)
    }

    fun getLong(key: String): Long {
        return getMmkv().decodeLong(key)
    }

    fun remove(key: String) {
        getMmkv().removeValueForKey(key)
    }

    object Key {
        const val USER_INFO = "key_user_info"
    }

    val kv: MMKV
        get() = getMmkv()

    operator fun get(key: String): String = getMmkv().decodeString(key, "") ?: ""

    fun encode(value: Long, key: String) {
        getMmkv().encode(key, value)
    }

    fun putLong(value: Long, key: String) {
        getMmkv().encode(key, value)
    }

    fun decodeLong(key: String): Long = getMmkv().decodeLong(key)

    fun <T> deleteObject(key: String) {
        getMmkv().removeValueForKey(key)
    }

    /** The splash ad config stored under key_splash_ad_data_v2, read when asked. */
    fun splashAdDataCache(): Supplier<OperationConfigBean?> = Supplier {
        // Returns null when nothing has been stored under that key.
        getMmkv().decodeParcelable("key_splash_ad_data_v2", OperationConfigBean::class.java)
    }
}
