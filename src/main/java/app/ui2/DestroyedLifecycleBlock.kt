/*
 * Suspends in repeatOnLifecycle on the host with the DESTROYED state, handing it a
 * TvActivityLifecycleBlock bound to the same activity.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branodor.app.TvActivity

/** Bloque repeatOnLifecycle(DESTROYED) { ... } de TvActivity. */
internal class DestroyedLifecycleBlock(
    private val host: TvActivity,
) {
    suspend fun run() {
        host.repeatOnLifecycle(Lifecycle.State.DESTROYED, TvActivityLifecycleBlock(host))
    }
}
