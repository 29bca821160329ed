/*
 * Packs two unrelated click actions into one listener: each constructor fills the shared Any?
 * fields and fixes mode, and onClick casts those fields back to the types that constructor
 * accepted. Mode 0 delegates to SeriesDetailFragment.playEpisode, while mode 1 only touches the
 * lambdas and views it was given.
 */
package app.series.ui

import android.view.View
import android.widget.FrameLayout
import app.grid.KeyAwareFrameLayout
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * Mode 0 plays an episode from the start. Mode 1 passes [text] to
 * [payload], removes [target] from [owner] and then runs [callback].
 */
internal class ActionClickListener : View.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1; onClick treats any value other than 0 as mode 1.
     */
    private val mode: Int
    private val text: String
    private val payload: Any?
    private val owner: Any?
    private val target: Any?
    private val callback: Any?

    constructor(payload: EpisodeModel?, owner: SeriesDetailFragment, target: SeriesModel, text: String, callback: String) {
        mode = 0
        this.payload = payload
        this.owner = owner
        this.target = target
        this.text = text
        this.callback = callback
    }

    constructor(payload: (String) -> Unit, text: String, owner: FrameLayout, target: KeyAwareFrameLayout, callback: () -> Unit) {
        mode = 1
        this.payload = payload
        this.text = text
        this.owner = owner
        this.target = target
        this.callback = callback
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A null episode falls back to season 1, episode 1 below; owner and target are
                // cast without null checks, which the constructor's non-null parameter types
                // allow.
                val episode = payload as EpisodeModel?
                SeriesDetailFragment.playEpisode(
                    (owner as SeriesDetailFragment).requireContext(),
                    (target as SeriesModel).id,
                    episode?.temporadaNumero ?: 1,
                    episode?.episodioNumero ?: 1,
                    target.titulo,
                    target.posterUrl,
                    0L,
                    text,
                    callback as String
                )
            }
            else -> {
                (payload as (String) -> Unit)(text)
                val pantallaCompleta = target as KeyAwareFrameLayout
                val cerrarPantallaCompleta = callback as () -> Unit
                val parent = owner as FrameLayout
                // The view is detached before the close callback runs, so that callback already
                // sees the parent without it.
                parent.removeView(pantallaCompleta)
                cerrarPantallaCompleta()
            }
        }
    }
}
