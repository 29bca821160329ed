// Stands for coil.request.ImageRequest.Builder as the minified code uses it: the data (c) and
// listener (e) fields are assigned directly, f = target(ImageView), e = size(w, h),
// b = crossfade(true), c = crossfade(durationMillis), a = build().
package J4

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class h_2(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** ImageRequest.Builder.data */
    @JvmField var c: Any? = null

    /** ImageRequest.Builder.listener */
    @JvmField var e: ImageRequest.Listener? = null

    /** ImageRequest.Builder.target(imageView) */
    fun f(imageView: ImageView): h_2 { builder.target(imageView); return this }

    /** ImageRequest.Builder.size(width, height) */
    fun e(width: Int, height: Int): h_2 { builder.size(width, height); return this }

    /** ImageRequest.Builder.crossfade(true) */
    fun b(): h_2 { builder.crossfade(true); return this }

    /** ImageRequest.Builder.crossfade(durationMillis) */
    fun c(durationMillis: Int): h_2 { builder.crossfade(durationMillis); return this }

    /** ImageRequest.Builder.build() */
    fun a(): ImageRequest {
        builder.data(c)
        builder.listener(e)
        return builder.build()
    }
}
