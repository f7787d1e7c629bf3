package media

import android.media.MediaDataSource
import androidx.annotation.RequiresApi
import okio.FileHandle

/**
 * A [MediaDataSource] that reads from a file using Okio.
 *
 * @param fileHandle The file to read.
 */
@RequiresApi(23)
class FileMediaDataSource(val fileHandle: FileHandle) : MediaDataSource() {

    override fun getSize(): Long {
        return fileHandle.size()
    }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // Okio reads at this absolute position without moving any cursor, and returns -1 at end of
        // file, as MediaDataSource expects.
        return fileHandle.read(position, buffer, offset, size)
    }

    override fun close() {
        fileHandle.close()
    }
}
