package app.painter

import android.os.Handler
import android.os.Looper

/**
 * A top level object which lazily creates a [Handler] for running tasks on the main thread.
 * Since object's are by default instantiated lazily, this is only created when first referenced.
 */
internal object MainHandlerProvider {
    /**
     * Every painter shares this handler, which is built on the first read of value.
     */
    val instance = lazy { Handler(Looper.getMainLooper()) }
}
