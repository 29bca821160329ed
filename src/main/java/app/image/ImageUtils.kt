/*
 * Shared helpers for image loading that close streams, look up MIME types, find or attach a
 * request manager on an ImageView, recognise asset URIs and turn a size into a pixel dimension;
 * only getRequestManager keeps state, and it keeps it in the view's tag.
 */
package app.image

import app.tasks.IllegalResultException
import app.image.request.ViewRequestManager
import okhttp3.Headers
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import java.io.Closeable

object ImageUtils {
    val allowedConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    /**
     * Built from an empty list, so these headers hold no entries.
     */
    val emptyNamesAndValues: Headers = Headers.headersOf(*ArrayList<String>(20).toTypedArray())
    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    /**
     * Exceptions other than RuntimeException from close are swallowed; RuntimeException still
     * propagates.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (e: Exception) {
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, str: String?): String? {
        return if (str == null || str.isBlank()) {
            null
        } else {
            // Fragment and query are cut first, then the extension is taken from the last path
            // segment, e.g. "img/cat.jpg?w=1#top" becomes "img/cat.jpg" and then "jpg".
            val path = str.substringBefore('#').substringBefore('?')
            mimeTypeMap.getMimeTypeFromExtension(
                path.substringAfterLast('/', path).substringAfterLast('.', ""))
        }
    }

    fun getRequestManager(imageView: ImageView): ViewRequestManager {
        val requestManager = imageView.getTag(R.id.coil_request_manager) as? ViewRequestManager
        if (requestManager != null) {
            return requestManager
        }
        // The lock on the view and the second tag read stop two callers from both creating a
        // manager; the new manager is registered as an attach-state listener before it is stored
        // in the tag.
        return synchronized(imageView) {
            val requestManager2 = imageView.getTag(R.id.coil_request_manager) as? ViewRequestManager
            if (requestManager2 != null) {
                requestManager2
            } else {
                ViewRequestManager(imageView).also {
                    imageView.addOnAttachStateChangeListener(it)
                    imageView.setTag(R.id.coil_request_manager, it)
                }
            }
        }
    }

    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
    }

    /**
     * A PixelSize gives its own value; any other size is mapped by the scale's ordinal, with 0
     * giving Int.MIN_VALUE, 1 giving Int.MAX_VALUE and any other ordinal throwing.
     */
    fun getDimension(size: Size, scale: Scale): Int {
        return when (size) {
            is PixelSize -> size.value
            else -> when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw IllegalResultException(0)
            }
        }
    }
}
