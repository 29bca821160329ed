// Compat: stands for an R8-merged class of statics that the minifier placed in app.ui.helpers; the
// member used from source is okhttp3.MediaType.get(String) (w), i.e. String.toMediaType().
package app.ui.helpers

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object a_2 {
    /** MediaType.get(mediaType) */
    @JvmStatic fun w(mediaType: String): MediaType = mediaType.toMediaType()
}
