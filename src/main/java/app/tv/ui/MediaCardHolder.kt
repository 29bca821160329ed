package app.tv.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Written for HomeAdapter's poster and music cards, which it builds as MediaCardHolder(adapter,
 * card) and binds through [card]. A click on the card hands the item at the holder's position to
 * the adapter's callbacks (HomeAdapter.dispatchItemClick, as ActionDispatcher's kinds 3 and 4 do
 * for the holders of this adapter).
 */
class MediaCardHolder(adapter: HomeAdapter, val card: MediaCard) : RecyclerView.ViewHolder(card) {
    init {
        card.onClick = { HomeAdapter.dispatchItemClick(adapter, bindingAdapterPosition) }
    }
}
