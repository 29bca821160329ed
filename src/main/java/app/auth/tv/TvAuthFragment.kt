/*
 * Shows a full-screen progress spinner and relays each action from the AuthViewModel state flow to
 * the hosting activity, which must implement TvAuthCallback. Collection runs on the view lifecycle
 * and stops below STARTED, so actions reach the host only while the view is started.
 */
package app.auth.tv

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TvAuthFragment : Hilt_TvAuthFragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is destroyed.
     */
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply {
            setBackgroundColor(-16119281)
            addView(ProgressBar(context).apply {
                indeterminateTintList = ColorStateList.valueOf(-1767148)
            }, FrameLayout.LayoutParams(-2, -2, 17))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the activity does not implement TvAuthCallback.
        val host = requireActivity() as TvAuthCallback
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { action ->
                    host.onAuthAction(action)
                }
            }
        }
    }
}
