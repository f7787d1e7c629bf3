/*
 * Lets JavaScript in WebActivity's page reach the device and the activity through methods marked
 * JavascriptInterface. These calls arrive off the main thread, so any work on the activity is
 * posted with runOnUiThread. Exceptions are caught and reported to the page as false.
 */
package app.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import app.net.RequestParams
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.toJson2
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.feature.common.PaddingRunnable
import com.md.playlet.feature.common.VisibilityRunnable
import com.md.playlet.feature.common.WebActivity
import com.safedk.android.utils.Logger

// Sistema bridge
class WebJsBridge(val activity: WebActivity) { // Funzione per avvio sicuro dell'attività
    fun startActivitySafely(context: Context, intent: Intent?) {
        // Log per verificare che startActivity sia stata chiamata
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A missing launch intent is skipped quietly, so the caller sees no error.
        if (intent == null) return
        context.startActivity(intent)
    }

    // Metodo JavaScript per caricare l'applicazione
    @JavascriptInterface
    fun openApp(packageName: String?): Boolean {
        // Verifica packageName nullo
        if (packageName == null) return false
        // Tentativo di apertura app
        return runCatching {
            // Launch intents from the package manager carry FLAG_ACTIVITY_NEW_TASK, which lets the
            // application context start them. A null result means the package has no launchable
            // activity.
            val intent = AppGlobals.getApp().packageManager
                .getLaunchIntentForPackage(packageName)
            startActivitySafely(AppGlobals.getApp(), intent)
            // This is still true when the intent was null, because startActivitySafely returns
            // without throwing.
            true
        }.onFailure {
            logDebug("Open app failed, msg: ${it.message}")
        }.getOrElse { false }
    }

    // Metodo JavaScript per chiudere la pagina
    @JavascriptInterface
    fun closePage() = activity.runOnUiThread {
        activity.finish()
    }

    // Metodo JavaScript per impostare stile barra di sistema
    @JavascriptInterface
    fun setSystemBarStyle(isLightStatus: Boolean, isLightNav: Boolean) =
        activity.runOnUiThread(PaddingRunnable(activity, isLightStatus, isLightNav))

    // Metodo JavaScript per impostare visibilità barra titolo
    @JavascriptInterface
    fun setTitleBarVisibility(visibility: Boolean) =
        activity.runOnUiThread(VisibilityRunnable(activity, visibility))

    // Metodo JavaScript per copiare negli appunti
    @JavascriptInterface
    fun copyToClipboard(text: String?): Boolean {
        return runCatching {
            val clip = ClipData.newPlainText("text", text)
            ContextCompat.getSystemService(
                AppGlobals.getApp(),
                ClipboardManager::class.java
            )?.setPrimaryClip(clip)
            // This is true even when no clipboard service is found, because the null check just
            // skips the copy.
            true
        }.onFailure {
            logDebug("copyToClipboard failed, msg: ${it.message}")
        }.getOrElse { false }
    }

    // Metodo JavaScript per ottenere contenuto appunti
    @JavascriptInterface
    fun getClipboard(): String? = ContextCompat
        .getSystemService(AppGlobals.getApp(), ClipboardManager::class.java)
        ?.primaryClip
        ?.getItemAt(0)
        ?.text
        ?.toString()

    // Metodo JavaScript per ottenere la configurazione in JSON
    @JavascriptInterface
    fun getConfig(): String {
        // The page receives this displayName as its Authorization header value.
        val authorization = UserManager.instance.displayName
        // The cast to MutableMap allows the csn entry to be set to web.
        val param = RequestParams.helper.getCommonParams() as MutableMap<String, String>
        param["csn"] = "web"
        // NO_WRAP keeps the Base64 text on one line, as a header value needs.
        val gameCenter = Base64.encodeToString(
            param.toJson2().toByteArray(),
            Base64.NO_WRAP
        )
        // The page gets JSON with os set to android and a head object that carries both header
        // values.
        return mapOf(
            "os" to "android",
            "head" to mapOf("Authorization" to authorization, "x-dj-glci" to gameCenter)
        ).toJson2()
    }
}
