/*
 * Launches the camera with a preallocated output Uri and returns both the outcome and that Uri.
 * createIntent chooses the destination, stores it in imageUri and passes it as EXTRA_OUTPUT.
 * parseResult reads the same field, so createIntent must run first, and one instance should handle
 * only one capture at a time.
 */
package com.md.playlet.core.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import com.md.playlet.core.common.ext.logVerbose
import java.io.File

/**
 *@Description: 为 TakePicture 的增强版，能够同时拿到拍照成功与否的状态、以及 Uri
 *  拍照文件的保存位置：
 *  - Q 及以上，写入媒体库的 DCIM 目录
 *  - Q 以下，使用 app 的外部缓存目录（没有时使用内部缓存目录）
 */
class TakePictureContract : ActivityResultContract<Unit, Pair<Boolean, Uri?>>() {

    /**
     * Set on each createIntent and read by parseResult; null before the first launch and
     * overwritten, never cleared, afterwards.
     */
    private var imageUri: Uri? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        // 使用系统时间作为缓存文件名
        val photoFileName = System.currentTimeMillis().toString() + ".jpg"
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = contentValuesOf(
                MediaStore.Images.Media.DISPLAY_NAME to photoFileName,
                MediaStore.Images.Media.MIME_TYPE to "image/jpeg",
                //设置保存路径
                MediaStore.Images.Media.RELATIVE_PATH to Environment.DIRECTORY_DCIM
            )

            // insert returns null if the row cannot be created, and the camera then gets a null
            // output Uri.
            context.contentResolver.insert(
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                },
                contentValues
            )
        } else {
            // externalCacheDir is null when shared storage is unavailable.
            val dir = context.externalCacheDir ?: context.cacheDir
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this directory, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                File(dir.absolutePath, photoFileName)
            )
        }

        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // Only RESULT_OK counts as success; the returned intent is ignored because the image is
        // written to imageUri.
        val success = resultCode == Activity.RESULT_OK
        "TakePicture, success: $success, uri : ${imageUri}".logVerbose()
        return success to imageUri
    }
}
