/*
 * Supplies a new MediaDecoder factory on each factory call.
 */
package media

import coil3.decode.f_2
import coil3.util.e
import mediaload.MediaDecoder

class MediaDecoderFactory : e {
    override fun factory(): f_2.a_2 {
        return MediaDecoder.Factory()
    }
}
