/*
 * Binds a list of seasons to episode-card rows. The seasons field drives the item count, and each
 * bind fills in the title, poster, tier label, premium lock, upward focus target and click action.
 * The lock is computed at bind time from the owning fragment's premiumGate state and serieId, so a
 * later change shows only in rows that are bound again.
 */
package app.series.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil as ImageLoaderFactory
import coil.request.ImageRequest
import com.branodor.features.series.data.model.SeasonModel

/** Adapter de temporadas. */
class SeasonAdapter(val owner: SeriesDetailFragment) : RecyclerView.Adapter<ActionViewHolder>() {

    var seasons: List<SeasonModel> = emptyList()
    var serieId: String = ""
    var onSeasonClick: (SeasonModel) -> Unit = {}
    var nextFocusUpId: Int = View.NO_ID

    override fun getItemCount(): Int = seasons.size

    override fun onBindViewHolder(h: ActionViewHolder, pos: Int) {
        val s = seasons[pos]
        val v = h.actionView
        // A null title falls back to the season number; for example, numero 2 gives "Temporada 2".
        v.titleView.text = s.titulo ?: "Temporada ${s.numero}"
        // Solo las temporadas con poster se cargan; las demas limpian la imagen.
        val posterView = v.posterView
        if (s.posterUrl != null) {
            val url = s.posterUrl
            val loader = ImageLoaderFactory.imageLoader(posterView.context)
            val request = ImageRequest.Builder(posterView.context)
            request.data(url)
            request.target(posterView)
            request.crossfade(true)
            loader.enqueue(request.build())
        } else {
            // Disposing clears any pending load on this recycled view, so a stale poster cannot
            // arrive after the view is cleared.
            coil.util.CoilUtils.dispose(posterView)
            posterView.setImageDrawable(null)
        }
        val premium = s.premium
        // Premium takes precedence over mixto, and a season that is neither is labeled free.
        v.setTier(if (premium) "PREMIUM" else if (s.mixto) "MIXTO" else "GRATIS")
        val adapter = h.actionAdapter
        val bloqueada = if (!premium) {
            val access = adapter.owner.premiumGate.getState()
            val serieId = adapter.serieId
            val numero = s.numero
            // A non-premium season is locked for a non-premium user when free series access is off
            // or isSeasonPremium reports the season as premium. A season flagged premium is never
            // locked.
            !access.esPremium && (!access.seriesLibre || access.isSeasonPremium(numero, serieId))
        } else {
            false
        }
        v.setPremiumLock(bloqueada)
        v.nextFocusUpId = adapter.nextFocusUpId
        // The lambda captures this row's season, so a click reports the season bound most
        // recently.
        v.onClick = { adapter.onSeasonClick(s) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val context = parent.context
        return ActionViewHolder(this, EpisodeCardView(context))
    }
}
