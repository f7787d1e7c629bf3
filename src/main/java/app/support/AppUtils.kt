/*
 * Holds app-wide helpers that resolve the UI language tag, derive a frame interval from the
 * display refresh rate, and launch the system app-details screen or a mail-sending activity. Each
 * helper reads global state (the AppCompat locale list, the activity stack or the application) and
 * keeps no state of its own.
 */
package app.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import stack.ActivityStack
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import java.util.Locale

object AppUtils {
    fun getAppLanguageTag(): String {
        // An empty string here means no per-app locale is set, so the system locale decides below.
        val appLanguageTag = AppCompatDelegate.getApplicationLocales().toLanguageTags()

        val currentLanguage = when {
            appLanguageTag.isNullOrEmpty() -> {
                val systemLanguageTag = Locale.getDefault().toLanguageTag() ?: ""
                logError("systemLanguageTag: $systemLanguageTag")
                when {
                    // Chinese keeps its script, so "zh-Hans-CN" becomes "zh-Hans", while a tag
                    // without a script, such as "zh-TW", is returned whole.
                    systemLanguageTag.startsWith("zh") -> {
                        when {
                            systemLanguageTag.startsWith("zh-Hans") -> "zh-Hans" // 中文简体
                            systemLanguageTag.startsWith("zh-Hant") -> "zh-Hant" // 中文繁体
                            else -> systemLanguageTag // 其他中文变体
                        }
                    }

                    else -> Locale.getDefault().language
                }
            }

            else -> {
                // A per-app list is returned as toLanguageTags formats it, which may hold several
                // comma-separated tags.
                appLanguageTag
            }
        }

        logInfo("currentLanguage: $currentLanguage, appLanguage: $appLanguageTag")

        return currentLanguage ?: "en"
    }


    fun getFrameIntervalMs(): Long {
        // Divides 1000 ms by the refresh rate and truncates: 60 Hz gives 16, 90 Hz gives 11 and
        // 120 Hz gives 8. The rate is floored at 1, and a missing display or activity uses 1, so
        // the result never exceeds 1000.
        return 1000f.div(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android R the display comes from the last entry of
                // ActivityStack.activities; earlier versions use the WindowManager default
                // display.
                ActivityStack.activities.lastOrNull()?.display?.refreshRate?.coerceAtLeast(1f) ?: 1f
            } else {
                ContextCompat.getSystemService(AppGlobals.getApp(), WindowManager::class.java)
                    ?.run { defaultDisplay?.refreshRate?.coerceAtLeast(1f) } ?: 1f
            }
        ).toLong()
    }

    /**
     * @提示 打开应用详情页
     */
    @JvmStatic
    fun openAppSettings(app: BaseApp) {
        // 跳转指定app
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${app.packageName}"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Starting an activity from an application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }


    /**
     * 发送邮件
     */
    fun sendFeedbackEmail(activity: Activity, feedbackEmail: String?) {
        // A null address does nothing. When no app handles ACTION_SEND, startActivity throws
        // ActivityNotFoundException, which is logged instead of propagating.
        feedbackEmail?.let {
            runCatching {
                val emailAddress = arrayOf(feedbackEmail)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, emailAddress)
                intent.putExtra(Intent.EXTRA_TEXT, "")
                activity.startActivity(intent)
            }.onFailure {
                "Send email failed, $it".logDebug()
            }
        }
    }
}
