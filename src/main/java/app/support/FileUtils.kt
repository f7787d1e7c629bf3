/*
 * Provides two file helpers: one copies an InputStream into a file path, and one deletes the
 * target of a Uri. Both log failures instead of throwing, so the call itself tells callers nothing
 * about success.
 */
package app.support

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    object FileOps {
        fun copyStream(
            imagePath: String,
            inputStream: InputStream?,
        ) {
            "copyInputStream start...".logVerbose()
            var fos: FileOutputStream? = null
            try {
                // Any existing file at imagePath is overwritten.
                fos = FileOutputStream(imagePath)
                val buffer = ByteArray(1024)
                var byteCount: Int
                // Copies in 1 KB chunks and flushes after each one; a null inputStream fails at
                // the !! and is logged by the catch below.
                while (inputStream!!.read(buffer).also { byteCount = it } != -1) {
                    fos.write(buffer, 0, byteCount)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.message?.logDebug()
            } finally {
                try {
                    // Both streams are closed here, including the caller's inputStream, so it must
                    // not be reused after this call.
                    fos?.close()
                    inputStream?.close()
                    "copyInputStream end...".logInfo()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        fun deleteUri(uri: Uri?) {
            if (uri != null) {
                runCatching {
                    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                        AppGlobals.getApp().contentResolver.delete(uri, null, null)
                    } else {
                        // 删除文件
                        uri.toFile().delete()
                    }
                }.onSuccess {
                    "delete uri success, uri: $uri".logVerbose()
                }.onFailure {
                    it.message?.logDebug()
                }
            }
        }
    }
}
