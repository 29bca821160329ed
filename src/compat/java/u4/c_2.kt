// Stands for androidx.media3.session.CacheBitmapLoader: c_2(loader) = CacheBitmapLoader(loader).
package u4

import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CacheBitmapLoader

/**
 * A null loader throws NullPointerException here, before any CacheBitmapLoader is made.
 */
fun c_2(loader: BitmapLoader?): BitmapLoader = CacheBitmapLoader(loader!!)
