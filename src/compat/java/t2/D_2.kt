// Stands for the MediaItem.DrmConfiguration constructor the minified MediaItem.Builder.build() calls:
// D_2(builder) = MediaItem.DrmConfiguration.Builder(scheme).setLicenseUri(licenseUri).build(), from the
// fields of the minified builder (W3.a_2).
package t2

import androidx.media3.common.MediaItem

fun D_2(builder: W3.a_2): MediaItem.DrmConfiguration =
    MediaItem.DrmConfiguration.Builder(builder.d!!).setLicenseUri(builder.e).build()
