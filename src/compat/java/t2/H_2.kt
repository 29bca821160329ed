// Stands for androidx.media3.common.MediaItem.RequestMetadata: d = RequestMetadata.EMPTY.
package t2

import androidx.media3.common.MediaItem

object H_2 {
    @JvmField val d: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
}
