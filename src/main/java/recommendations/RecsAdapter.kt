package recommendations

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.movies.ui.PlanCardView
import coil.Coil
import coil.request.ImageRequest
import app.movies.detail.RecommendedItem

/**
 * Written from its caller (MovieDetailFragment): the detail screen's "También te puede gustar"
 * row, filled from the detail state's recomendados (movies and series). Each item is a PlanCardView
 * (the items carry no free flag, so its badges stay hidden); a click hands it to [onItemClick], focus to [onItemFocus],
 * and up from a card goes to the view [upDirectionId] names (the play button).
 */
class RecsAdapter : RecyclerView.Adapter<RecsAdapter.CardHolder>() {

    val recommendedMediaItem = ArrayList<RecommendedItem>()
    var onItemClick: (RecommendedItem) -> Unit = {}
    var onItemFocus: (RecommendedItem) -> Unit = {}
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
        card.nextFocusUpId = upDirectionId
        card.onClick = { onItemClick(movie) }
        card.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onItemFocus(movie) }
    }

    class CardHolder(val card: PlanCardView) : RecyclerView.ViewHolder(card)
}
