// Stands for androidx.media3.common.util.Util as the minified service calls it: U(handler, runnable) = postOrRun.
package w2

import android.os.Handler
import androidx.media3.common.util.Util

object J_2 {
    @JvmStatic
    fun U(handler: Handler, runnable: Runnable): Boolean = Util.postOrRun(handler, runnable)
}
