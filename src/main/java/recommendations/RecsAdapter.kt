package recommendations

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.movies.ui.PlanCardView
import coil.Coil
import coil.request.ImageRequest
import com.branodor.features.movies.data.model.MovieModel

/**
 * Written from its caller (MovieDetailFragment): the detail screen's "También te puede gustar"
 * row. Each movie is a PlanCardView; a click hands it to [onItemClick], focus to [onItemFocus],
 * and up from a card goes to the view [upDirectionId] names (the play button).
 */
class RecsAdapter : RecyclerView.Adapter<RecsAdapter.CardHolder>() {

    val recommendedMediaItem = ArrayList<MovieModel>()
    var onItemClick: (MovieModel) -> Unit = {}
    var onItemFocus: (MovieModel) -> Unit = {}
    var upDirectionId: Int = View.NO_ID

    override fun getItemCount(): Int = recommendedMediaItem.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(PlanCardView(parent.context))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val movie = recommendedMediaItem[position]
        val card = holder.card
        card.titleView.text = movie.titulo
        Coil.imageLoader(card.context).enqueue(
            ImageRequest.Builder(card.context).data(movie.posterUrl).target(card.posterImage).build()
        )
        card.setFreeBadge(movie.free)
        card.setPremiumBadge(!movie.free)
        card.nextFocusUpId = upDirectionId
        card.onClick = { onItemClick(movie) }
        card.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onItemFocus(movie) }
    }

    class CardHolder(val card: PlanCardView) : RecyclerView.ViewHolder(card)
}
