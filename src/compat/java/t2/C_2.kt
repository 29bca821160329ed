// Stands for the MediaItem.ClippingProperties constructor the minified MediaItem.Builder.build() calls:
// C_2(builder) = MediaItem.ClippingConfiguration.Builder.buildClippingProperties().
package t2

import androidx.media3.common.MediaItem

fun C_2(builder: MediaItem.ClippingConfiguration.Builder): MediaItem.ClippingConfiguration =
    builder.buildClippingProperties()
