package app.storage

import android.os.Parcelable
import com.md.playlet.core.model.bean.theater.OperationConfigBean
import com.tencent.mmkv.MMKV
import java.util.function.Supplier

object MmkvStore {


    /**
     * Built on first access, then reused; the default lazy mode synchronizes that first access.
     */
    val mmkvLazy: Lazy<Any> = lazy(MmkvProvider(0))


    fun getMmkv(): MMKV = mmkvLazy.value as MMKV

    fun put(value: Any?, key: String) {
        // A value of any other type, including null, is dropped without error.
        when (value) {
            is String -> getMmkv().l(key, value)
            is Int -> getMmkv().h(value, key)
            is Boolean -> getMmkv().m(key, value)
            is Float -> getMmkv().g(value, key)
            is Long -> getMmkv().i(value, key)
            is Double -> getMmkv().j(key, value)
            is Parcelable -> getMmkv().k(key, value)
            is ByteArray -> getMmkv().n(key, value)
        }
    }

    fun getString(key: String): String {
        // A null result becomes an empty string, so callers never receive null.
        return getMmkv().e(key, "") ?: ""
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return getMmkv().a(key, default)
    }

    fun getInt(key: String): Int {
        return getMmkv().b(key)
    }

    fun getLong(key: String): Long {
        return getMmkv().c(key)
    }

    fun remove(key: String) {
        getMmkv().r(key)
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
        getMmkv().decodeParcelable("key_splash_ad_data_v2", OperationConfigBean::class.java)
    }
}
