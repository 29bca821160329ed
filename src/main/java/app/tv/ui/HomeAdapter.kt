/*
 * Shows home items in a RecyclerView, choosing a card layout from each item's tipo string and
 * routing clicks by the same string to handler functions that callers can replace. getItemViewType
 * maps tipo to one of three view types. onCreateViewHolder builds the matching card from the
 * current cardWidth or cardHeight, and onBindViewHolder binds the item at that position.
 * dispatchItemClick reads from the same items list, so a click resolves against whatever list
 * submitList last installed.
 */
package app.tv.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.KeySelectorLambda
import com.branodor.features.home.data.model.HomeItemModel

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a holder is created, so changes reach only cards built afterwards.
     */
    var cardWidth: Int = 136
    var cardHeight: Int = 280

    /**
     * Changed in place by submitList; binding and click dispatch index into it directly.
     */
    val items = ArrayList<HomeItemModel>()

    /**
     * Each handler receives an item id string, and dispatchItemClick ignores its return value.
     */
    var onMovieClick:   (String) -> Any? = KeySelectorLambda(27)
    var onSeriesClick:  (String) -> Any? = KeySelectorLambda(28)
    var onArtistClick:  (String) -> Any? = KeySelectorLambda(29)
    /**
     * Both defaults return Unit, so channel and radio clicks do nothing until
     * these handlers are replaced.
     */
    var onChannelClick: (String) -> Any? = KeySelectorLambda(0)
    var onRadioClick:   (String) -> Any? = KeySelectorLambda(1)

    /**
     * Music-like tipos get the music card, channel and radio tipos get the tier poster, and
     * anything else, including unknown or empty strings, gets the plain card.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].tipo) {
        "musica", "artista", "cancion" -> TYPE_MUSIC_CARD
        "canal_branodor", "canal", "radio" -> TYPE_TIER_POSTER
        else -> TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The Boolean argument is true for music cards and false for plain cards; both kinds
            // share MediaCardHolder.
            TYPE_MUSIC_CARD -> MediaCardHolder(
                this,
                MediaCard(
                    cardWidth,
                    parent.context,
                    true,
                ),
            )
            TYPE_TIER_POSTER -> TierPosterHolder(
                this,
                TierPosterCard(parent.context, cardHeight),
            )
            else -> MediaCardHolder(
                this,
                MediaCard(
                    cardWidth,
                    parent.context,
                    false,
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            // Music and plain cards are both bound with a null second argument.
            holder is MediaCardHolder -> holder.card.bind(item, null)
            holder is TierPosterHolder -> holder.card.bind(item)
            else -> {}
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Written for VoiceSearchFragment, which hands the adapter each new result list: [items]
     * becomes [list].
     */
    fun submitList(list: List<HomeItemModel>) {
        // Replaces the whole list and calls notifyDataSetChanged without diffing, so every visible
        // holder rebinds.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_MUSIC_CARD = 1
        private const val TYPE_TIER_POSTER = 2

        @JvmStatic
        fun dispatchItemClick(adapter: HomeAdapter, position: Int) {
            // A position outside the list is ignored.
            val item = adapter.items.getOrNull(position) ?: return
            // Songs and music open their artist through artistaId and do nothing when it is null;
            // an unmatched tipo does nothing.
            when (item.tipo) {
                "pelicula" -> adapter.onMovieClick(item.id)
                "serie" -> adapter.onSeriesClick(item.id)
                "cancion", "musica" -> item.artistaId?.let(adapter.onArtistClick)
                "artista" -> adapter.onArtistClick(item.id)
                "canal", "canal_branodor" -> adapter.onChannelClick(item.id)
                "radio" -> adapter.onRadioClick(item.id)
            }
        }
    }

}
