// Stands for androidx.media3.common.MediaMetadata.Builder as the minified code fills it: a = title,
// b = artist, n = artworkUri. Its private fields can't be assigned from source, so the values are held here
// and handed to the real builder by t2.O_2.
package t2

import android.net.Uri

class N_2 {
    @JvmField var a: CharSequence? = null
    @JvmField var b: CharSequence? = null
    @JvmField var n: Uri? = null
}
