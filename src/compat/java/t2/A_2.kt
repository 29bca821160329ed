// Stands for androidx.media3.common.MediaItem.ClippingConfiguration.Builder (public; A_2() = its constructor).
package t2

import androidx.media3.common.MediaItem

typealias A_2 = MediaItem.ClippingConfiguration.Builder
