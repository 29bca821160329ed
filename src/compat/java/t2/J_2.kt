// Stands for androidx.media3.common.MediaItem.SubtitleConfiguration.Builder as the minified code fills it:
// J_2(uri), b = mimeType, c = language, d = selectionFlags, f = label. Its private fields can't be assigned
// from source, so the values are held here and handed to the real builder by t2.K_2.
package t2

import android.net.Uri

class J_2(@JvmField val uri: Uri) {
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: Int = 0
    @JvmField var f: String? = null
}
