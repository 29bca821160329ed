// Stands for androidx.media3.common.MediaMetadata: M = MediaMetadata.EMPTY; O_2(builder) = the private
// MediaMetadata(Builder) constructor, here MediaMetadata.Builder().setTitle(a).setArtist(b)
// .setArtworkUri(n).build() from the fields of t2.N_2.
package t2

import androidx.media3.common.MediaMetadata

object O_2 {
    @JvmField val M: MediaMetadata = MediaMetadata.EMPTY

    operator fun invoke(builder: N_2): MediaMetadata =
        MediaMetadata.Builder()
            .setTitle(builder.a)
            .setArtist(builder.b)
            .setArtworkUri(builder.n)
            .build()
}
