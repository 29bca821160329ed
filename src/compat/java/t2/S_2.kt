// Stands for androidx.media3.common.MimeTypes: n = normalizeMimeType(mimeType). The real method is @PolyNull,
// which Kotlin reads as non-null; the minified callers pass nullable values, so null is handed back as null.
package t2

import androidx.media3.common.MimeTypes

object S_2 {
    @JvmStatic
    fun n(mimeType: String?): String? = if (mimeType == null) null else MimeTypes.normalizeMimeType(mimeType)
}
