package app.movies.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.branodor.features.movies.data.model.MovieModel

/**
 * The TV movie grid's adapter: app.home.MediaListAdapter's kind 1 (movies on PlanCardView), split
 * out since MediaListAdapter is an R8 merge of four screens' adapters (stations, movies,
 * playlists, avatars) that can't build. A card's click hands its movie to [onItemClick]
 * (ActionDispatcher's kind 21 there). The fragment fills [items] and notifies the adapter.
 */
class MovieGridAdapter(val owner: MoviesFragment) : RecyclerView.Adapter<MovieViewHolder>() {

    val items = ArrayList<MovieModel>()
    var onItemClick: (MovieModel) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(group: ViewGroup, itemViewType: Int): MovieViewHolder =
        MovieViewHolder(this, PlanCardView(group.context))

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val model = items[position]
        val binding = holder.card
        binding.titleView.text = model.titulo
        val posterView = binding.posterImage
        Coil.imageLoader(posterView.context).enqueue(
            ImageRequest.Builder(posterView.context)
                .data(model.posterUrl)
                .target(posterView)
                .size(240, 360)
                .crossfade(true)
                .build()
        )
        binding.setFreeBadge(model.free)
        binding.setPremiumBadge(!model.free)
        binding.onClick = { onItemClick(model) }
    }
}

/** A movie card of [MovieGridAdapter]. */
class MovieViewHolder(val owner: MovieGridAdapter, val card: PlanCardView) : RecyclerView.ViewHolder(card)
