/*
 * Opens in-app screens through implicit actions restricted to this app's package, and shows
 * dialogs that are created by class name through reflection and handled only as DialogFragment.
 * Every open method builds its intent through openPage, which lets a callback fill the intent
 * before the activity starts. CropImageContract wraps the uCrop screen as an activity result
 * contract: it picks an output location in createIntent and hands it back from parseResult.
 */
package com.md.playlet.core.ui.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.work.impl.utils.j_2
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.theater.RecommendConfigBean
import com.md.playlet.core.model.entity.CropParams
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getColorCompat
import com.yalantis.ucrop.UCrop
import java.io.File
import app.ui.feature.NoopIntentInit
import app.ui.feature.VideoIntentInit

class Router {
    /**
     * Members are reached as Router.openWebPage and the like, or through the navigator field.
     */
    companion object Navigator {

        /** The companion under the name its callers use (`Router.navigator.openLogin(...)`). */
        @JvmField
        val navigator: Navigator = this

        /**
         * Loads the class by name and calls its public no-argument constructor. A null name, a
         * missing class or constructor, or a constructor that throws is logged and turned into
         * null.
         */
        fun createInstance(canonicalName: String?): Any? {
            return runCatching {
                Class.forName(canonicalName)
                    .getConstructor().newInstance()
            }.onFailure {
                logDebug("onFailure, $it")
            }.getOrNull()
        }

        /**
         * Starts the activity for action inside this app only, after callback has filled the
         * intent. From an Application context, FLAG_ACTIVITY_NEW_TASK is added, because starting
         * an activity outside an activity needs a new task. Any exception, from a missing activity
         * or from callback, is logged and swallowed.
         */
        fun openPage(context: Context, action: String, callback: (Intent) -> Unit) {
            runCatching {
                val intent = Intent(action).setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                callback(intent)
                if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }.onFailure {
                logDebug("Failed to open page, ${it.message}")
            }
        }

        /**
         * Returns null when the dialog can't be created, and returns the unshown instance when fm
         * is null. The class must be a DialogFragment that declares a field named callback; the
         * cast and the field lookup sit outside runCatching, so a mismatch throws to the caller.
         */
        fun showCommonDialog(fm: FragmentManager?, title: String?, content: String?, type: Int = 0,
            hasBtnCancel: Boolean = false, callback: ((Any?) -> Any?)? = null): DialogFragment? {
            val any = createInstance("com.md.playlet.feature.common.dialog.CommonDialog")
            val commonDialog = any as DialogFragment?
            if (fm != null && commonDialog != null) {
                val declaredField = commonDialog.javaClass.getDeclaredField("callback")
                declaredField.isAccessible = true
                declaredField.set(commonDialog, callback)
                commonDialog.arguments = bundleOf(
                    "key_title" to title,
                    "key_content" to content,
                    "key_type" to type,
                    "key_boolean" to hasBtnCancel
                )
                commonDialog.show(fm, commonDialog.javaClass.simpleName)
            }
            return commonDialog
        }

        fun openWebPage(context: Context, url: String) {
            this.openPage(context, "playlet.intent.action.common.web", url.let { j_2(it, 5) })
        }

        /**
         * A null sid opens nothing; cid may be null and is passed on as the third argument.
         */
        fun openTheaterPlayerWithDefaults(context: Context, sid: Long?, cid: Long? = null) {
            sid ?: return
            this.openPage(context, "playlet.intent.action.theater.player",
                VideoIntentInit(sid, null, cid)
            )
        }

        /**
         * landingPageType 1 opens the player at seriesId and chapterId; 2 opens landingPageUrl
         * when it is not null; any other type is ignored.
         */
        fun openLandingPage(context: Context, bean: RecommendConfigBean) {
            if (bean.landingPageType == 1) {
                this.openTheaterPlayerWithDefaults(context, bean.seriesId, bean.chapterId)
            } else if (bean.landingPageType == 2) {
                bean.landingPageUrl?.let { this.openWebPage(context, it) }
            }
        }

        fun openRecharge(context: Context) {
            this.openPage(context, "playlet.intent.action.wallet.recharge", NoopIntentInit())
        }

        fun openLogin(context: Context) {
            this.openPage(context, "playlet.intent.action.account.login", NoopIntentInit())
        }

        /**
         * Same reflective pattern as showCommonDialog, passing info as a parcel under key_parcel.
         */
        fun showPayChaptersDialog(fm: FragmentManager?,
            info: PayInfo, callback: ((Any?) -> Unit)? = null): DialogFragment? {
            val any = createInstance("com.md.playlet.feature.wallet.dialog.PayChaptersDialog")
            val payChaptersDialog = any as DialogFragment?
            if (fm != null && payChaptersDialog != null) {
                val declaredField = payChaptersDialog.javaClass.getDeclaredField("callback")
                declaredField.isAccessible = true
                declaredField.set(payChaptersDialog, callback)
                payChaptersDialog.arguments = bundleOf("key_parcel" to info)
                payChaptersDialog.show(fm, payChaptersDialog.javaClass.simpleName)
            }
            return payChaptersDialog
        }

        /**
         * Unlike the other dialogs, no callback field is set here, so this dialog class needs
         * none.
         */
        fun showOpenNotificationDialog(fm: FragmentManager?, text: String?): DialogFragment? {
            val any = createInstance("com.md.playlet.feature.common.dialog.OpenNotificationDialog")
            val notificationDialog = any as DialogFragment?
            if (fm != null && notificationDialog != null) {
                notificationDialog.arguments = bundleOf("key_content" to text)
                notificationDialog.show(fm, notificationDialog.javaClass.simpleName)
            }
            return notificationDialog
        }
    }

    /**
     * outputUri is kept from createIntent until parseResult, so an instance serves one launch at a
     * time; a second createIntent replaces the stored value.
     */
    class CropImageContract : androidx.activity.result.contract.ActivityResultContract<CropParams, Pair<Boolean, Uri?>>() {

        private var outputUri: Uri? = null

        override fun createIntent(context: Context, input: CropParams): Intent {
            val sourceUri = input.uri ?: Uri.EMPTY
            // Without a given output, the file name is the current milliseconds plus the extension
            // for the source's MIME type, e.g. 12345 and image/png give 12345.png. From Android 10
            // a MediaStore row under DCIM is inserted, in the external images collection when
            // storage is mounted and in the internal one otherwise. Earlier versions use a
            // FileProvider URI in the external cache, or in the internal cache when there is none;
            // the packageName.fileprovider authority must be declared for this to work.
            outputUri = input.outputUri ?: context.run {
                val mimeType = contentResolver.getType(sourceUri)
                val fileName = System.currentTimeMillis().toString() + "." +
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = contentValuesOf(
                        MediaStore.MediaColumns.DISPLAY_NAME to fileName,
                        MediaStore.MediaColumns.MIME_TYPE to mimeType,
                        MediaStore.MediaColumns.RELATIVE_PATH to Environment.DIRECTORY_DCIM
                    )
                    val collection = if (Environment.getExternalStorageState() ==
                        Environment.MEDIA_MOUNTED) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI
                    }
                    contentResolver.insert(collection, values)
                } else {
                    val dir = externalCacheDir ?: cacheDir
                    FileProvider.getUriForFile(this, packageName + ".fileprovider",
                        File(dir.absolutePath, fileName)
                    )
                }
            }
            logVerbose("sourceUri: $sourceUri, outputUri: $outputUri")
            val options = UCrop.Options().apply {
                setHideBottomControls(true)
                setCompressionFormat(input.outputFormat)
                setCircleDimmedLayer(input.showCircleLayer)
                withAspectRatio(input.aspectX, input.aspectY)
                withMaxResultSize(input.outputX, input.outputY)
                setStatusBarLight(false)
                setNavigationBarLight(false)
                setToolbarColor(R.color.color_19191d.getColorCompat())
                setToolbarWidgetColor(R.color.color_cccccc.getColorCompat())
            }
            // A null insert result becomes Uri.EMPTY here; setPackage keeps the crop screen inside
            // this app.
            val intent = UCrop.of(sourceUri, outputUri ?: Uri.EMPTY)
                .withOptions(options).getIntent(context)
                .setPackage(context.packageName)
            return intent
        }

        /**
         * On success, uCrop's output URI is used, falling back to the stored one. On cancel or
         * failure the result is false paired with the URI chosen in createIntent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
            val success = resultCode == Activity.RESULT_OK
            val data = if (success) intent else null
            return success to (data?.let { UCrop.getOutput(it) } ?: outputUri)
        }
    }
}
