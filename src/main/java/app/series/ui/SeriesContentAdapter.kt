package app.series.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.branodor.features.series.data.model.SeriesModel

/**
 * Poster grid adapter of the TV series screen: one PosterCardView per series of [items] (poster,
 * tier label, title); a card's click hands the series id to [onItemClick]. Split out of an R8
 * grab-bag (its kind 0, the one SeriesFragment builds; kind 1 is a music artist row, built by
 * SongRowView) and written from its callers (SeriesFragment, HeaderViewHolder).
 */
class SeriesContentAdapter(val kind: Int) : RecyclerView.Adapter<HeaderViewHolder>() {
    /** Filled by the screen, which notifies the adapter itself. */
    val items = ArrayList<SeriesModel>()
    var onItemClick: (String) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(this, PosterCardView(parent.context))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val series = items[position]
        val card = holder.headerView
        card.titleView.text = series.titulo
        card.poster.load(series.posterUrl)
        card.setTier(if (series.premium) "PREMIUM" else if (series.mixto) "MIXTO" else "GRATIS")
        card.onClick = { holder.headerAdapter.onItemClick(series.id) }
    }
}
