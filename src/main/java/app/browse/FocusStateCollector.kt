/*
 * Suspending block that collects the fragment view model's state into a DispatchingCollector.
 * Because a StateFlow never completes, it runs until its coroutine is cancelled.
 */
package app.browse

import android.view.View
import app.flow.DispatchingCollector
import kotlinx.coroutines.CoroutineScope

// Collects the view model's state for the fragment's view
class FocusStateCollector(private val fragment: LiveTvFragment, private val initialFocus: View) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel()
        viewModel.state.collect(DispatchingCollector(5, fragment, initialFocus))
    }
}
