// Stands for androidx.media3.common.MediaItem.LiveConfiguration.Builder (public; E_2() = its constructor).
package t2

import androidx.media3.common.MediaItem

typealias E_2 = MediaItem.LiveConfiguration.Builder
