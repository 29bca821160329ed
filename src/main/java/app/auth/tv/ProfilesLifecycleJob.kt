/*
 * Runs ProfilesCollector2 each time the fragment's view reaches STARTED and cancels it when the
 * view drops below that state. run() suspends until that lifecycle is destroyed.
 */
package app.auth.tv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileGridAdapter

class ProfilesLifecycleJob(
    private val fragment: ProfilesFragment2,
    private val recyclerView: RecyclerView,
    private val adapter: ProfileGridAdapter,
    private val callback: TvAuthCallback
) {
    suspend fun run() {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProfilesCollector2(fragment, recyclerView, adapter, callback).run()
        }
    }
}
