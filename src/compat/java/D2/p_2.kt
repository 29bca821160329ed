// Stands for androidx.media3.exoplayer.ExoPlayer.Builder as the minified code fills it: the constructor takes
// the context and the renderers / media source factory suppliers (D2.n_2); m = wakeMode,
// n = handleAudioBecomingNoisy, k = audioAttributes, l = handleAudioFocus, d = mediaSourceFactory supplier,
// f = loadControl supplier, D = buildCalled. The real builder's fields are private, so the values are held
// here and handed to ExoPlayer.Builder by D2.I_2.
package D2

import android.content.Context
import androidx.media3.common.AudioAttributes
import com.google.common.base.Supplier

class p_2(
    @JvmField val context: Context,
    @JvmField val renderersFactorySupplier: Supplier<*>,
    @JvmField var d: Supplier<*>
) {
    @JvmField var D: Boolean = false
    @JvmField var m: Int = 0
    @JvmField var n: Boolean = false
    @JvmField var k: AudioAttributes = AudioAttributes.DEFAULT
    @JvmField var l: Boolean = false
    @JvmField var f: Supplier<*>? = null
}
