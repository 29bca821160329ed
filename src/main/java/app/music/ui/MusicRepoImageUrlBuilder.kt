package app.music.ui

import android.net.Uri

/**
 * Written from its caller (ArtistFragment's avatar): whether an artist's photo URL can be loaded
 * from the network, that is an http or https URL with a host. Otherwise the page draws the initial.
 */
object MusicRepoImageUrlBuilder {
    fun isValidNetworkImageUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url.trim())
        return (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
