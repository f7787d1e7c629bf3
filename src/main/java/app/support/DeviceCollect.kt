/*
 * Records the device time zone setting in MMKV-backed storage, gated on the stored privacy-policy
 * consent flag. collectTimeZone reads the flag, then the system automatic time zone setting, and
 * then writes or removes one key.
 */
package app.support

import android.provider.Settings
import app.storage.MmkvStore
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.ext.logVerbose
import java.util.TimeZone

object DeviceCollect {

    object TimeZoneCollector {

        /**
         * 收集并保存设备时区ID到MMKV存储
         * 当未同意隐私政策或读取失败时，存储null
         * Android系统自动时区开启时保存时区ID，否则保存 "manual"
         */
        fun collectTimeZone(context: BaseApp) {
            // 检查是否同意隐私政策，未同意则存储null
            val timeZoneId: String? = if (MmkvStore.getBoolean("key_agree_privacy_policy", false)) {
                // 获取Android系统时区ID并判断是否为自动检测,是自动检测则返回系统时区ID，否则返回 "manual"
                runCatching {
                    // AUTO_TIME_ZONE is 1 when automatic time zone is on. If the setting is
                    // absent, getInt throws, runCatching turns that into null, and the key is
                    // removed below.
                    if (Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE) == 1) {
                        TimeZone.getDefault().id
                    } else "manual"
                }.getOrNull()
            } else null

            "DeviceCollect, time zone id: $timeZoneId".logVerbose()
            // 存储时区ID到MMKV; a null clears the one stored before
            if (timeZoneId == null) MmkvStore.remove("key_sys_auto_timezone") else MmkvStore.put(timeZoneId, "key_sys_auto_timezone")
        }
    }
}
