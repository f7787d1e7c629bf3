/*
 * Maps a video's pixel size to a Quality level and formats a Format's size and bitrate for
 * logging.
 */
package app.media

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import com.md.playlet.feature.theater.util.Quality
import kotlin.math.max
import kotlin.math.min

object QualityUtils {

    /**
     * One matching side is enough: an equal width or an equal height counts as a match.
     */
    fun matchesQuality(quality: Quality, width: Int, height: Int): Boolean {
        return width == quality.width || height == quality.height
    }

    /**
     * Sorts the sides so that 1280x720 and 720x1280 both give actualWidth 720 and actualHeight
     * 1280, making orientation irrelevant. Levels are tried from P480 to P1080 and the first match
     * wins. If none match, the result is null.
     */
    fun pickQuality(width: Int, height: Int): Quality? {
        val actualWidth = min(width, height)
        val actualHeight = max(width, height)

        if (matchesQuality(Quality.P480, actualWidth, actualHeight)) {
            return Quality.P480
        }

        if (matchesQuality(Quality.P720, actualWidth, actualHeight)) {
            return Quality.P720
        }

        if (matchesQuality(Quality.P1080, actualWidth, actualHeight)) {
            return Quality.P1080
        }

        return null
    }

    @OptIn(UnstableApi::class)
    fun describeFormat(format: Format): String {
        return buildString {
            append("{")

            append("w=")
            append(format.width)
            append(", ")

            append("h=")
            append(format.height)
            append(", ")

            append("bitrate")
            append(": ")
            append(format.bitrate)

            append("}")
        }
    }
}
