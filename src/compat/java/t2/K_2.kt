// Stands for the private MediaItem.SubtitleConfiguration(Builder) constructor: K_2(builder) =
// MediaItem.SubtitleConfiguration.Builder(uri).setMimeType(b).setLanguage(c).setSelectionFlags(d)
// .setLabel(f).build(), from the fields of t2.J_2.
package t2

import androidx.media3.common.MediaItem

fun K_2(builder: J_2): MediaItem.SubtitleConfiguration =
    MediaItem.SubtitleConfiguration.Builder(builder.uri)
        .setMimeType(builder.b)
        .setLanguage(builder.c)
        .setSelectionFlags(builder.d)
        .setLabel(builder.f)
        .build()
