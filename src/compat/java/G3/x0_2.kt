// Stands for the newer media3's default bitmap size that MediaSession.Builder.build() reads (a Supplier of the
// size in pixels). media3 1.8.0 has no such value, and the minified value isn't readable here: 1024 pixels is
// taken (a reading to check).
package G3

import com.google.common.base.Supplier

object x0_2 {
    @JvmField val E: Supplier<Int> = Supplier { 1024 }
}
