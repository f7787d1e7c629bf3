/*
 * Copies the image behind a Uri into a timestamp-named .jpg in the app cache, builds a Uri for the
 * copy and posts it with the callback to the main thread. As a () -> Unit it runs on whatever
 * thread invokes it; only the result delivery is moved to the main thread.
 */
package app.support

import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.media3.exoplayer.video.w_2
import androidx.work.impl.model.d1_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import java.io.File

class SaveImageAction(
    private val imageUri: Uri,
    private val resultCallback: d1_2,
) : () -> Unit {
    override fun invoke() {
        var resultUri: Uri? = null
        val name = "${System.currentTimeMillis()}.jpg"
        // The external cache dir is used only when external storage is mounted and the dir is
        // non-null; otherwise the internal cache dir is used.
        var path = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppGlobals.getApp().externalCacheDir?.absolutePath ?: AppGlobals.getApp().cacheDir.absolutePath
        } else AppGlobals.getApp().cacheDir.absolutePath
        path += File.separator + name

        try {
            FileUtils.FileOps.apply {
                // copyStream logs its own failures rather than throwing, so a failed copy still
                // reaches the URI step below.
                copyStream(
                    path,
                    AppGlobals.getApp().contentResolver.openInputStream(imageUri),
                )
            }
            resultUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    /* context = */ AppGlobals.getApp(),
                    /* authority = */ "${AppGlobals.getApp().packageName}.fileprovider",
                    /* file = */ File(path),
                )
            } else {
                Uri.fromFile(File(path))
            }
            "saveResultUri: $resultUri".logVerbose()
        } catch (e: Exception) {
            e.message?.logDebug()
        }

        // This post happens in every case, so the callback can receive a null resultUri.
        AppGlobals.mainHandler.post(w_2(6, resultCallback, resultUri));
    }
}
