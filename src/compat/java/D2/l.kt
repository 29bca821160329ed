// Stands for the R8 lambda group ExoPlayer.Builder's setters wrap an instance in (() -> instance):
// kind 2 = setMediaSourceFactory's supplier, kind 0 = setLoadControl's supplier.
package D2

import com.google.common.base.Supplier

class l(private val kind: Int, private val instance: Any) : Supplier<Any> {
    override fun get(): Any = instance
}
