package app.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.grid.KeyboardStyles
import coil.Coil
import coil.dispose
import coil.load
import coil.request.ImageRequest
import com.branodor.features.radio.data.model.RadioStationModel
import favorites.showFavoriteToast

/**
 * The TV radio station list's adapter: app.home.MediaListAdapter's kind 0 (stations on
 * ChannelItemView), split out since MediaListAdapter is an R8 merge of four screens' adapters
 * (stations, movies, playlists, avatars) that can't build. [helper] is the id of the station that
 * is playing (its row shows the ♪). A row's focus shows its station in the fragment's panel and
 * its click hands the station to the radio player (StationHandler's kinds 0 and 1 there); its long press toggles the station's favourite. The
 * fragment fills [items] and notifies the adapter.
 */
class StationListAdapter(val owner: RadioFragment) : RecyclerView.Adapter<StationHolder>() {

    val items = ArrayList<RadioStationModel>()
    var helper: String? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(group: ViewGroup, itemViewType: Int): StationHolder =
        StationHolder(this, ChannelItemView(group.context))

    override fun onBindViewHolder(holder: StationHolder, position: Int) {
        val model = items[position]
        val binding = holder.stationView
        val logoView = binding.logoView
        logoView.contentDescription = model.nombre
        binding.playingIndicator.visibility = if (model.id == helper) View.VISIBLE else View.GONE
        val numberLabel = binding.numberLabel
        numberLabel.text = if (model.gratis) "GRATIS" else "PREMIUM"
        numberLabel.background = KeyboardStyles.createTagBackground(numberLabel.text.toString(), 6 * binding.resources.displayMetrics.density)
        // The crown shows only for free stations with a non-blank stream URL.
        binding.premiumBadge.visibility = if (model.urlStream.isBlank() || !model.gratis) View.GONE else View.VISIBLE
        // The banner is preferred over the logo.
        val imageUrl = model.banner ?: model.logoUrl
        if (imageUrl != null) {
            Coil.imageLoader(logoView.context).enqueue(ImageRequest.Builder(logoView.context).data(imageUrl).target(logoView).build())
        } else {
            logoView.dispose()
            logoView.setImageDrawable(null)
        }
        binding.onFocusGained = { show(model) }
        binding.onClick = {
            show(model)
            owner.radioViewModel.play(model)
        }
        // ActionLambda2's kind 2 (MediaListAdapter kind 0's long click): the list view model flips
        // the station's favourite (and puts it back if the server refuses); the toast tells the new state.
        binding.onLongClick = {
            owner.catalogViewModel.selectStation(model.id)
            showFavoriteToast(holder.itemView, !model.esFavorito)
        }
    }

    /** The station in the panel beside the list: its cover, its name and whether it is on now. */
    private fun show(model: RadioStationModel) {
        owner.selectedStation = model
        owner.titleView?.text = model.nombre
        val cover = model.banner ?: model.logoUrl
        if (cover != null) owner.coverImage?.load(cover) else owner.coverImage?.setImageDrawable(null)
        owner.updateNowPlaying()
    }
}

/** A station row of [StationListAdapter]. */
class StationHolder(val owner: StationListAdapter, val stationView: ChannelItemView) : RecyclerView.ViewHolder(stationView)
