/*
 * Handles a WebView download by passing its URL to an ACTION_VIEW intent, so another app opens or
 * saves it.
 */
package com.md.playlet.feature.common

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.ext.showToast

class WebDownloadListener(
    private val activity: WebActivity
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // A null url makes url!! throw, and having no app for the intent also throws; both end
        // here in a log line and a "Fail to download" toast.
        try {
            activity.run {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url!!))
                startActivity(intent)
            }
        } catch (e: Exception) {
            logDebug("Fail to download, msg: ${e.message}")
            showToast("Fail to download")
        }
    }
}
