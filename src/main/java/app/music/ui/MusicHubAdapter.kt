package app.music.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.KeyboardStyles
import com.branodor.features.music.data.model.ArtistModel

/**
 * The TV music hub's grid adapter: app.tv.ui.TvHomeAdapter's type 2, split out since TvHomeAdapter
 * is an R8 merge of three adapters (continue watching, player settings, music hub) that can't
 * build. Rows as there: artists on SelectableTileView, playlists on CoverCardView, the recent
 * artists in one horizontal row, the divider as the "+ Nueva playlist" tile and the header, footer
 * and empty items as section titles. A card's click hands its row to [onItemClick] (ActionRunner
 * kinds 2 and 3 there; a recent artist as its ArtistRow), the "+ Nueva playlist" tile runs
 * [onCreateClick] (ClickHandler kind 22), and [listener] hears focus entering or leaving a card.
 * The fragment fills [items] and notifies the adapter.
 */
class MusicHubAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ListItem2>()
    var listener: (Boolean) -> Unit = {}
    var onItemClick: (ListItem2) -> Unit = {}
    var onCreateClick: () -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ArtistRow -> 2
        is PlaylistRow -> 3
        is RecentArtistsRow -> 5
        is DividerItem -> 4
        else -> 1
    }

    /** Adds [listener] to the view's own focus listener. */
    private fun <V : View> V.heard(): V = apply {
        val own = onFocusChangeListener
        setOnFocusChangeListener { v, hasFocus -> own?.onFocusChange(v, hasFocus); listener(hasFocus) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        return when (viewType) {
            5 -> {
                val row = RecyclerView(ctx).apply {
                    // 190 dp high, as the row TvHomeAdapter builds.
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, MusicUiHelpers.dpToPx(190, ctx))
                    layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                    clipToPadding = false
                    clipChildren = false
                    adapter = RecentArtistsAdapter()
                }
                ItemViewHolder(row)
            }
            3 -> ItemViewHolder(CoverCardView(ctx).heard())
            2 -> ItemViewHolder(SelectableTileView(ctx).heard())
            1 -> ItemViewHolder(TextView(ctx).apply {
                text = ""
                setTextColor(Color.WHITE)
                textSize = 20f
                typeface = KeyboardStyles.BOLD_TYPEFACE
                setPadding(
                    MusicUiHelpers.dpToPx(8, ctx), MusicUiHelpers.dpToPx(12, ctx),
                    MusicUiHelpers.dpToPx(8, ctx), MusicUiHelpers.dpToPx(4, ctx)
                )
            })
            else -> {
                val unfocused = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(0x1FFFFFFF)
                    cornerRadius = MusicUiHelpers.dpToPx(9, ctx).toFloat()
                    setStroke(MusicUiHelpers.dpToPx(2, ctx), 0x59FFFFFF)
                }
                val focused = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), MusicUiHelpers.dpToPx(9, ctx).toFloat())
                ItemViewHolder(TextView(ctx).apply {
                    text = "+ Nueva playlist"
                    setTextColor(Color.WHITE)
                    textSize = 14f
                    typeface = KeyboardStyles.BOLD_TYPEFACE
                    gravity = Gravity.CENTER
                    isFocusable = true
                    isClickable = true
                    val pad = MusicUiHelpers.dpToPx(8, ctx)
                    setPadding(pad, pad, pad, pad)
                    background = unfocused
                    setOnFocusChangeListener { _, hasFocus -> background = if (hasFocus) focused else unfocused }
                }.heard())
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ArtistRow -> bindArtist(holder.itemView as SelectableTileView, item.model) { onItemClick(item) }
            is PlaylistRow -> {
                val view = holder.itemView as CoverCardView
                val playlist = item.model
                view.titleView.text = playlist.nombre
                view.coverImage.setImageResource(MusicUiHelpers.playlistIconFor(playlist.id))
                view.onClick = { onItemClick(item) }
            }
            is RecentArtistsRow -> {
                val adapter = (holder.itemView as RecyclerView).adapter as RecentArtistsAdapter
                // Rebinding with equal artists skips the clear and notify.
                if (item.artistas != adapter.artists) {
                    adapter.artists.clear()
                    adapter.artists.addAll(item.artistas)
                    adapter.notifyDataSetChanged()
                }
            }
            is DividerItem -> holder.itemView.setOnClickListener { onCreateClick() }
            is HeaderItem -> (holder.itemView as TextView).text = "Tus artistas"
            is FooterItem -> (holder.itemView as TextView).text = "Lo que más escuchas"
            is EmptyItem -> (holder.itemView as TextView).text = "Playlists"
        }
    }

    private fun bindArtist(view: SelectableTileView, artist: ArtistModel, click: () -> Unit) {
        val songCount = artist.totalCanciones
        // The singular form is used only for exactly 1, so 0 reads "0 canciones".
        view.bind(artist.nombre, artist.fotoUrl, "$songCount " + (if (songCount == 1) "canción" else "canciones"))
        view.onClick = click
    }

    /** The recent artists row's tiles; a tile's click hands its artist on as an [ArtistRow]. */
    private inner class RecentArtistsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val artists = ArrayList<ArtistModel>()

        override fun getItemCount(): Int = artists.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ItemViewHolder(SelectableTileView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(MusicUiHelpers.dpToPx(150, parent.context), RecyclerView.LayoutParams.WRAP_CONTENT)
            }.heard())

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val artist = artists[position]
            bindArtist(holder.itemView as SelectableTileView, artist) { onItemClick(ArtistRow(artist)) }
        }
    }
}
