package app.series.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.input.KeyListenerLambda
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
        // Seasons without a title show the season number instead.
        v.titleView.text = s.titulo ?: "Temporada ${s.numero}"
        // Solo las temporadas con poster se cargan; las demas limpian la imagen.
        val posterView = v.posterView
        // Views are recycled, so seasons without a poster must clear the previous image.
        if (s.posterUrl != null) {
            val url = s.posterUrl
            val loader = y4.a_2.a(posterView.context)
            val request = J4.h_2(posterView.context)
            request.c = url
            request.f(posterView)
            request.b()
            loader.enqueue(request.a())
        } else {
            posterView.setImageDrawable(null)
        }
        val premium = s.premium
        v.setTier(if (premium) "PREMIUM" else if (s.mixto) "MIXTO" else "GRATIS")
        val adapter = h.adapter
        // Premium seasons never show the lock. Others lock only without premium and with either no
        // partial access or a restricted number for this series.
        val bloqueada = if (!premium) {
            val access = adapter.owner.premiumGate.currentAccess()
            val serieId = adapter.serieId
            val numero = s.numero
            !access.hasPremium && (!access.hasPartialAccess || access.isRestricted(numero, serieId))
        } else {
            false
        }
        v.setPremiumLock(bloqueada)
        v.nextFocusUpId = adapter.nextFocusUpId
        // onSeasonClick is read at click time, so replacing it later also affects bound rows.
        v.setOnClick { adapter.onSeasonClick(s) }
        // The key listener gets both the holder and the adapter.
        v.setOnKeyListener(KeyListenerLambda(2, h, adapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val context = parent.context
        return ActionViewHolder(this, TviActionView(context))
    }
}
