/*
 * Dispatches by a: kind 0 always throws, kind 1 delivers a picked file path to a WebView file
 * chooser, and any other kind stores a player error code in the view model's chapter data.
 */
package androidx.work.impl.model

import android.net.Uri
import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.network.AppException
import com.md.playlet.feature.common.WebActivity
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import java.io.File

/**
 * WebView文件选择与播放错误码的Function
 */
class e0_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                throw UnsupportedOperationException("lambda internal to androidx.work")
            }

            1 -> {
                val activity = b as WebActivity
                p1 as String?

                p1?.let { path ->
                    val uri = Uri.fromFile(File(path))

                    // A path becomes a one-element array holding its file URI; a null path answers
                    // the chooser with null, so the pending request is answered either way.
                    activity.filePathCallback?.onReceiveValue(arrayOf(uri))
                } ?: activity.filePathCallback?.onReceiveValue(null)
                // The callback is cleared after one use, so a later result cannot answer the same
                // request again.
                activity.filePathCallback = null
                Unit
            }

            else -> {
                val model = b as PlayerViewModel
                p1 as AppException

                // The error code goes into the same live data that carries chapter indexes.
                model.chapterIndexData.value = p1.errCode
                Unit
            }
        }
    }
}
