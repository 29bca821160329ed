package app.browse

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.livetv.LoadChannelsAction
import app.grid.KeyboardStyles
import coil.Coil
import coil.dispose
import coil.load
import coil.request.ImageRequest
import com.branodor.features.live_tv.data.model.ChannelModel
import favorites.showFavoriteToast
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The TV live channel list's adapter: app.browse.ChannelGridAdapter's kind 0 (channels on
 * ChannelCardView), split out since ChannelGridAdapter is an R8 merge of three adapters (channels,
 * profile slots, profiles) that can't build. A card's focus shows its channel in the fragment's
 * preview panel (ActionDispatcher's kind 9 there) and its click plays it through
 * LiveTvFragment.playChannel with the whole list (DeferredAction's kind 4), its long press
 * toggles the channel's favourite (DeferredAction's kind 5). The fragment fills
 * [items] and notifies the adapter.
 */
class ChannelListAdapter(val fragment: LiveTvFragment) : RecyclerView.Adapter<ChannelViewHolder>() {

    val items = ArrayList<ChannelModel>()

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(this, ChannelCardView(parent.context))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = items[position]
        val isFree = channel.gratis
        holder.card.run {
            // A channel without a number shows an em dash.
            numberView.text = channel.numero?.toString() ?: "\u2014"
            logoView.contentDescription = channel.nombre
            badgeView.text = if (isFree) "GRATIS" else "PREMIUM"
            badgeView.background = KeyboardStyles.createTagBackground(badgeView.text.toString(), dp(6).toFloat())
            // The crown appears only for free channels whose stream URL is blank.
            crownView.visibility = if (channel.streamUrl.isBlank() && isFree) View.VISIBLE else View.GONE
            val logoUrl = channel.imagenLista()
            if (logoUrl != null) {
                Coil.imageLoader(logoView.context).enqueue(ImageRequest.Builder(logoView.context).data(logoUrl).target(logoView).build())
            } else {
                logoView.dispose()
                logoView.setImageDrawable(null)
            }
            onFocusGained = {
                fragment.titleView?.text = channel.nombre
                // Without a number the country, or an empty string, is shown.
                fragment.subtitleView?.text = channel.numero?.let { "Canal $it" } ?: channel.pais.orEmpty()
                val cover = channel.imagenLista()
                val img = fragment.posterImage
                if (cover != null && img != null) img.load(cover) else img?.setImageDrawable(null)
            }
            onClick = { fragment.playChannel(channel, ArrayList(items)) }
            // ActionLambda2's kind 5 (ChannelGridAdapter kind 0's long click): the favourite flips
            // at once (in the favourites tab an unfavourited channel drops out), LoadChannelsAction
            // sends the toggle and puts the previous list back if the server refuses.
            onLongClick = {
                val vm = fragment.vm
                val previousChannels = vm.state.value.channels
                vm.uiState.update { st ->
                    val toggled = st.channels.map { if (it.id == channel.id) it.copy(esFavorito = !it.esFavorito) else it }
                    st.copy(channels = if (st.esFavoritos) toggled.filter { it.esFavorito } else toggled)
                }
                vm.viewModelScope.launch { LoadChannelsAction(vm, channel.id, previousChannels)() }
                showFavoriteToast(holder.itemView, !channel.esFavorito)
            }
        }
    }
}

/** A channel card of [ChannelListAdapter]. */
class ChannelViewHolder(val adapter: ChannelListAdapter, val card: ChannelCardView) : RecyclerView.ViewHolder(card)
