// Stands for coil.Coil (the singleton ImageLoader holder): a = Coil.imageLoader(context).
package y4

import android.content.Context
import coil.Coil
import coil.ImageLoader

object a_2 {
    /** Coil.imageLoader(context) */
    @JvmStatic fun a(context: Context): ImageLoader = Coil.imageLoader(context)
}
