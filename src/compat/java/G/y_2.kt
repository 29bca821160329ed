// Stands for two R8-merged constructors of the session's bitmap loading (a newer media3 than 1.8.0):
// y_2(context) = DataSourceBitmapLoader.Builder(context) (q = maximum output dimension; built by z2.i_2), and
// y_2(size, kind, loader) = the loader that scales what the given loader returns down to size pixels on its
// longer side.
package G

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class BitmapLoaderBuilder(@JvmField val context: Context) {
    @JvmField var q: Int = Int.MAX_VALUE
}

fun y_2(context: Context): BitmapLoaderBuilder = BitmapLoaderBuilder(context)

fun y_2(size: Int, kind: Int, loader: BitmapLoader?): BitmapLoader = ScalingBitmapLoader(size, loader!!)

class ScalingBitmapLoader(private val size: Int, private val loader: BitmapLoader) : BitmapLoader {
    override fun supportsMimeType(mimeType: String): Boolean = loader.supportsMimeType(mimeType)

    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> = scaled(loader.decodeBitmap(data))

    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> = scaled(loader.loadBitmap(uri))

    private fun scaled(future: ListenableFuture<Bitmap>): ListenableFuture<Bitmap> =
        Futures.transform(future, { bitmap ->
            val longer = maxOf(bitmap.width, bitmap.height)
            if (longer <= size) bitmap
            else Bitmap.createScaledBitmap(bitmap, bitmap.width * size / longer, bitmap.height * size / longer, true)
        }, MoreExecutors.directExecutor())
}
