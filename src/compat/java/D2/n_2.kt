// Stands for the R8 lambda group that ExoPlayer.Builder(Context) passes as its factory suppliers:
// kind 0 = () -> DefaultRenderersFactory(context), kind 1 = () -> DefaultMediaSourceFactory(context).
package D2

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.common.base.Supplier

class n_2(private val context: Context, private val kind: Int) : Supplier<Any> {
    override fun get(): Any = when (kind) {
        0 -> DefaultRenderersFactory(context)
        else -> DefaultMediaSourceFactory(context)
    }
}
