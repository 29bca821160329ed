// Stands for androidx.media3.common.MediaItem.DrmConfiguration.Builder as the inlined MediaItem.Builder.build()
// reads it: d = scheme (UUID), e = licenseUri. Its private fields can't be read from source, so the two
// values are held here and handed to the real builder by t2.D_2.
package W3

import android.net.Uri
import java.util.UUID

class a_2 {
    @JvmField var d: UUID? = null
    @JvmField var e: Uri? = null
}
