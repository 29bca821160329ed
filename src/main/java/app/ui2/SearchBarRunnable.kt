/*
 * Posted search runnables for HomeFragment. Opcode 0 starts dictation in an open
 * VoiceSearchFragment, 1 focuses the search bar and any other opcode hides the bar.
 */
package app.ui2

import android.view.View
import app.tv.ui.VoiceSearchFragment
import com.branodor.app.R

/** Runnables de HomeFragment para la barra de búsqueda y el dictado por voz. */
internal class SearchBarRunnable(
    private val host: HomeFragment,
    private val opcode: Int,
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val voice = host.childFragmentManager.findFragmentById(R.id.content_container) as? VoiceSearchFragment
                // Dictation starts only when voice search is showing and its query is still empty.
                // Otherwise nothing happens.
                if (voice != null && voice.viewModel.queryFlow.value.query.isEmpty()) {
                    voice.dictating = true
                    voice.micBtn.requestFocus()
                    voice.startDictation()
                }
            }
            1 -> host.searchBar.requestFocus()
            else -> {
                host.searchBar.visibility = View.GONE
            }
        }
    }
}
