package app.library

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverLoader(
    private val file: File?,
    private val path: String?,
    private val coverState: MutableState<ByteArray?>
) {
    /**
     * The blocking metadata read runs on IO. coverState stays unchanged when a file exists or path
     * is null.
     */
    suspend operator fun invoke() {
        // The embedded picture is only read when there is no cover file.
        if (file == null && path != null) {
            coverState.value = withContext(Dispatchers.IO) {
                EmbeddedPictureLoader(path).load()
            }
        }
    }
}
