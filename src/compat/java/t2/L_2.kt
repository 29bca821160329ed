// Stands for the androidx.media3.common.MediaItem constructor the inlined MediaItem.Builder.build() calls:
// L_2(mediaId, clipping, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata) builds the
// same MediaItem through the public MediaItem.Builder.
package t2

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.StreamKey

/**
 * Rebuilds a MediaItem through the public MediaItem.Builder; every argument except
 * localConfiguration is required, and a null localConfiguration leaves the URI and its related
 * fields unset.
 */
fun L_2(
    mediaId: String,
    clippingConfiguration: MediaItem.ClippingConfiguration,
    localConfiguration: G_2?,
    liveConfiguration: MediaItem.LiveConfiguration,
    mediaMetadata: MediaMetadata,
    requestMetadata: MediaItem.RequestMetadata
): MediaItem {
    val builder = MediaItem.Builder()
        .setMediaId(mediaId)
        .setClippingConfiguration(clippingConfiguration)
        .setLiveConfiguration(liveConfiguration)
        .setMediaMetadata(mediaMetadata)
        .setRequestMetadata(requestMetadata)
    // Only a present local configuration supplies the URI, MIME type, DRM, ads, cache key, stream
    // keys, subtitles and image duration.
    if (localConfiguration != null) {
        // G_2 holds the stream key and subtitle lists as List<Any?>, so each element is cast back
        // here, and an element of another type throws ClassCastException.
        builder.setUri(localConfiguration.uri)
            .setMimeType(localConfiguration.mimeType)
            .setDrmConfiguration(localConfiguration.drmConfiguration)
            .setAdsConfiguration(localConfiguration.adsConfiguration)
            .setStreamKeys(localConfiguration.streamKeys.map { it as StreamKey })
            .setCustomCacheKey(localConfiguration.customCacheKey)
            .setSubtitleConfigurations(localConfiguration.subtitleConfigurations.map { it as MediaItem.SubtitleConfiguration })
            .setImageDurationMs(localConfiguration.imageDurationMs)
    }
    return builder.build()
}
