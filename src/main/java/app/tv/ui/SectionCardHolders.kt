package app.tv.ui

import androidx.recyclerview.widget.RecyclerView
import com.branodor.features.home.data.model.HomeItemModel

/*
 * Written for the gaps HomeAdapter2 (mode 1, one section's items) names: its three card holders,
 * which keep the card with its concrete type as the other TV holders do, and the cards' click,
 * ActionDispatcher's kinds 0, 1 and 2 split out (ActionDispatcher is an R8 merge of many handlers
 * that can't build).
 */

class HomeCardHolder(val card: MediaCard) : RecyclerView.ViewHolder(card)

class FeaturedCardHolder(val card: TierPosterCard) : RecyclerView.ViewHolder(card)

class HomeRowCardHolder(val card: CompactPosterCard) : RecyclerView.ViewHolder(card)

/**
 * A card click: kind 0 (the channel and station posters) hands the item's id to the station or
 * the channel callback by the section's type; kind 1 (top 10) opens only movies and series; kind 2
 * (the other cards) opens anything the adapter knows.
 */
class SectionCardClick(
    private val kind: Int,
    private val adapter: HomeAdapter2,
    private val holder: RecyclerView.ViewHolder,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val pos = holder.bindingAdapterPosition
        when (kind) {
            0 -> {
                // A null model passes a null id to the chosen callback.
                val model = (adapter.items as List<HomeItemModel>).getOrNull(pos)
                val callback = if (adapter.listType == "radio_en_vivo") adapter.onRadioClick else adapter.onChannelClick
                (callback as (String?) -> Unit)(model?.id)
            }
            1 -> adapter.onItemClick(pos, true)
            else -> adapter.onItemClick(pos, false)
        }
    }
}
