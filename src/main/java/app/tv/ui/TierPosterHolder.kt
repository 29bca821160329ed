package app.tv.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Written for HomeAdapter's channel and radio cards, which it builds as TierPosterHolder(adapter,
 * card) and binds through [card]. A click on the card hands the item at the holder's position to
 * the adapter's callbacks (HomeAdapter.dispatchItemClick, as ActionDispatcher's kinds 3 and 4 do
 * for the holders of this adapter).
 */
class TierPosterHolder(adapter: HomeAdapter, val card: TierPosterCard) : RecyclerView.ViewHolder(card) {
    init {
        card.onClick = { HomeAdapter.dispatchItemClick(adapter, bindingAdapterPosition) }
    }
}
