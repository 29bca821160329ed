/*
 * Runs ItemFocusListener each time the fragment's view lifecycle reaches STARTED, cancelling it
 * when the view stops.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.viewLifecycleCollector(fragment: HomeFragment) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ItemFocusListener(fragment))
}
