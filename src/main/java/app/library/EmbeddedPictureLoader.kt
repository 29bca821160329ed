/*
 * Reads a song file's embedded picture bytes, giving null on failure or absence; the retriever is
 * released either way.
 */
package app.library

import android.media.MediaMetadataRetriever

class EmbeddedPictureLoader(private val songLocalPath: String) {
    fun load(): ByteArray? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(songLocalPath)
            retriever.embeddedPicture
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
