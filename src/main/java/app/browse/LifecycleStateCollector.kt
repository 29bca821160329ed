/*
 * Suspending block that passes the fragment's view lifecycle owner, together with a new
 * FocusStateCollector for the same fragment and initial focus view, to V_2.k.
 */
package app.browse

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.V_2
import kotlinx.coroutines.CoroutineScope

class LifecycleStateCollector(private val fragment: LiveTvFragment, private val initialFocus: View) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The view lifecycle owner is read at call time, so this must run while the fragment has a
        // view.
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        val currentState = Lifecycle.State.DESTROYED

        V_2.k(viewLifecycleOwner, FocusStateCollector(fragment, initialFocus))
    }
}
