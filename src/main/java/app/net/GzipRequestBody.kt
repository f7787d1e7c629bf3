/*
 * Gzip-compresses a delegate request body while writing it, keeping the delegate's content type.
 */
package app.net

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestBody(
    val delegate: RequestBody
) : RequestBody() {
    /**
     * The compressed size is unknown before writing, so -1 reports no fixed length.
     */
    override fun contentLength() = -1L

    override fun contentType(): MediaType? = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink).buffer()
        delegate.writeTo(gzipSink)
        gzipSink.close()
    }
}
