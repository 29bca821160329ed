// Stands for the MediaItem.LiveConfiguration constructor the minified MediaItem.Builder.build() calls:
// F_2(builder) = MediaItem.LiveConfiguration.Builder.build().
package t2

import androidx.media3.common.MediaItem

fun F_2(builder: MediaItem.LiveConfiguration.Builder): MediaItem.LiveConfiguration = builder.build()
