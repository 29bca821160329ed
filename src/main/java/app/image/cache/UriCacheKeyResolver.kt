/*
 * Builds image cache keys from Uris: most keys are just the Uri text, but Android resource Uris
 * also carry the night-mode bits, so light and dark variants of a resource are cached apart.
 */
package app.image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.request.RequestContext

internal class UriCacheKeyResolver : CacheKeyResolver {

    override fun key(data: Any, requestContext: RequestContext): String {
        // Any data that is not a Uri makes this cast throw.
        val uri = data as Uri
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return uri.toString()
        }

        // Resource URIs are keyed per night mode
        val config = requestContext.context.resources.configuration
        val nightModeMask = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return buildString {
            append(uri)
            append('-')
            // For example, with night mode on the key ends in -32, and with it off, in -16.
            append(nightModeMask)
        }
    }
}
