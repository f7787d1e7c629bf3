/*
 * Serializes a payload object into a byte array and also acts as an extractor factory whose
 * extractor list comes from OggExtractor.a(). The other factory settings go to the
 * ExtractorsFactory interface defaults. The companion holds static helpers that the class methods
 * do not call: a string builder helper, a step that restores a DrawContext's canvas and size after
 * a transform block, and a helper that appends an error message and passes the text to q0_2.a
 * under a tag.
 */
package android.support.v4.media

import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import com.mbridge.msdk.foundation.tools.q0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.jvm.internal.InlineMarker
import payload.SerializableData
import serializer.SerializerHolder
import transform.ObjectSerializer

class a_2 : ExtractorsFactory, ObjectSerializer {
    /**
     * Input that is not a SerializableData throws ClassCastException before any encoding starts.
     * Each call uses its own stream, so calls share no buffer.
     */
    override fun apply(y: Any?): Any? {
        val data = y as SerializableData
        val encoder = SerializerHolder.encoder
        val bos = ByteArrayOutputStream()
        try {
            // An IOException here is swallowed, so the caller still gets a byte array holding
            // whatever was written before the failure, which may be empty.
            encoder.encode(data, bos)
        } catch (_: IOException) {
        }
        return bos.toByteArray()
    }

    override fun createExtractors(): Array<Extractor> {
        // The URI-aware overload below passes uri and headers to the interface default and does
        // not inspect them here.
        return OggExtractor.a()
    }

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecFlags: Int): ExtractorsFactory {
        return super.experimentalSetCodecsToParseWithinGopSampleDependencies(codecFlags)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return super.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return super.setSubtitleParserFactory(subtitleParserFactory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return super.createExtractors(uri, responseHeaders)
    }

    companion object {
        @JvmStatic
        fun a(value: Int, prefix: String, suffix: String): StringBuilder {
            // The builder is returned rather than a String so callers can keep appending, for
            // example a(3, "x=", "ms") yields a builder holding "x=3ms".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        // Restores the canvas and the previous draw size at the end of an inlined transform block.
        @JvmStatic
        fun b(startMarker: Int, context: DrawContext, size: Long, endMarker: Int) {
            InlineMarker.finallyStart(startMarker)
            // The canvas is restored first and the size reset second, so the saved canvas state
            // and the saved size are both back in place before control leaves the block.
            context.canvas.restore()
            // The Long is the packed width and height saved before the block, and it is turned
            // back into a Size here.
            context.size = Size(size)
            InlineMarker.finallyEnd(endMarker)
        }

        @JvmStatic
        fun c(error: Throwable, builder: StringBuilder, tag: String) {
            // A Throwable with no message appends the text "null", so the logged line is never
            // missing its tail.
            builder.append(error.message)
            q0_2.a(tag, builder.toString())
        }
    }
}
