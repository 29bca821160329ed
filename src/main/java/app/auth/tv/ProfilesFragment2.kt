/*
 * Builds a profile picker: a title above a four-column RecyclerView grid, filling a dark
 * FrameLayout. onCreateView keeps no field for the grid; it hands it to onViewCreated through
 * root.tag. onViewCreated then attaches a ProfileGridAdapter that reports picks to the host's
 * onProfileSelected and starts ProfilesLifecycleJob to feed it state.
 */
package app.auth.tv

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileGridAdapter
import app.grid.KeyboardStyles
import app.profile.ProfileViewModel
import app.ui.styleText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ProfilesFragment2 : Hilt_ProfilesFragment2() {

    /**
     * Public because ProfilesCollector2 collects its uiState.
     */
    val viewModel: ProfileViewModel by viewModels()

    private val dp: (Int) -> Int = { (it * resources.displayMetrics.density).toInt() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrameLayout(requireContext()).apply {
            setBackgroundColor(0xFF0A0A0F.toInt())
            // Clipping is turned off on the root, the column and the grid, and clipToPadding is
            // off as well. Together these let tiles draw past their parents' bounds and into the
            // 12dp grid padding.
            clipChildren = false
        }

        val content = LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            clipChildren = false
        }

        val titleText = TextView(root.context).apply {
            styleText("¿Quién eres?", 0xFFFFFFFF.toInt(), 32f)
            setTypeface(KeyboardStyles.BOLD_TYPEFACE)
            gravity = Gravity.CENTER
        }
        content.addView(titleText, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dp(60)
            bottomMargin = dp(40)
        })

        val recyclerView = RecyclerView(root.context).apply {
            id = View.generateViewId()
            // Four columns, so, for example, six profiles fill one row of four and a second row of
            // two.
            layoutManager = GridLayoutManager(context, 4)
            isFocusable = true
            clipToPadding = false
            clipChildren = false
            setPadding(0, dp(12), 0, dp(12))
        }
        content.addView(recyclerView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = dp(32)
            marginEnd = dp(32)
        })

        root.addView(content, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // The cast in onViewCreated depends on this tag holding the RecyclerView.
        root.tag = recyclerView
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.tag as RecyclerView
        // Throws ClassCastException if the host activity does not implement TvAuthCallback.
        val callback = requireActivity() as TvAuthCallback
        val adapter = ProfileGridAdapter(this, callback::onProfileSelected)

        recyclerView.adapter = adapter

        // Launched in the view lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ProfilesLifecycleJob(this@ProfilesFragment2, recyclerView, adapter, callback).run()
        }
    }
}
