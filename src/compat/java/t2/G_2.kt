// Stands for androidx.media3.common.MediaItem.LocalConfiguration, whose constructor is private: the inlined
// MediaItem.Builder.build() passes uri, mimeType, drmConfiguration, adsConfiguration, streamKeys,
// customCacheKey, subtitleConfigurations and imageDurationMs. They are held here and handed to
// MediaItem.Builder by t2.L_2.
package t2

import android.net.Uri
import androidx.media3.common.MediaItem

class G_2(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: MediaItem.DrmConfiguration?,
    @JvmField val adsConfiguration: MediaItem.AdsConfiguration?,
    @JvmField val streamKeys: List<Any?>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitleConfigurations: List<Any?>,
    @JvmField val imageDurationMs: Long
)
