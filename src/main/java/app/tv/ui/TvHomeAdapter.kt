/*
 * Backs three different lists, chosen by type. Type 0 shows continue-watching cards with progress
 * and artwork, and type 1 shows settings rows for a ControlsView. Any other type shows the music
 * library: artist tiles, playlist covers, a recent-artists strip, section titles and a
 * create-playlist button. The four untyped data slots change meaning per type and are cast
 * unchecked in every callback, so the caller must fill them with the expected types before the
 * list is laid out.
 */
package app.tv.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.CallbackLambda
import app.grid.KeyboardStyles
import coil.Coil as ImageLoaderFactory
import app.image.request.ImageRequestBuilder
import app.music.ui.ActionRunner
import app.music.ui.ArtistRow
import app.music.ui.CoverCardView
import app.music.ui.EmptyItem
import app.music.ui.FooterItem
import app.music.ui.HeaderItem
import app.music.ui.ItemViewHolder
import app.music.ui.ListItem2
import app.music.ui.MusicUiHelpers
import app.music.ui.PlaylistRow
import app.music.ui.RecentArtistsRow
import app.music.ui.SelectableTileView
import app.music.ui.SlideItem
import app.music.ui.SongRowView
import app.player.ControlsView
import app.player.SettingsRowHolder
import app.premium.CallbackDispatcher
import app.util.CompositionUtil
import com.branodor.features.home.data.model.ContinueWatchingModel

class TvHomeAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Type 0 reads this as the movie resume callback and type 1 as the title array that sets the
     * row count. Other types get a dispatcher from init.
     */
    var primaryData: Any? = null
    /**
     * Type 0 reads this as the series resume callback and type 1 as the nullable subtitle for each
     * row. Other types get a second dispatcher.
     */
    var secondaryData: Any? = null
    /**
     * Type 0 reads this as the continue-watching list that sets the count and type 1 as the icon
     * for each row. Other types get a click action.
     */
    var listData: Any? = null
    /**
     * Type 0 reads this as a map from content id to progress and type 1 as the owning
     * ControlsView. Other types read it as the music item list that sets the count.
     */
    var contextData: Any? = null

    /**
     * Every subtitle starts null, so each row shows only its title and icon. The icon array must
     * have at least as many entries as titles, because binding indexes it by row.
     */
    constructor(host: ControlsView, titles: Array<String>, icons: Array<Drawable?>) : this(1) {
        this.contextData = host
        this.primaryData = titles
        this.secondaryData = arrayOfNulls<String?>(titles.size)
        this.listData = icons
    }

    /**
     * Runs before the secondary constructor's body, so that body's assignments are kept. Only type
     * 2 gets default slots here.
     */
    init {
        when (type) {
            2 -> {
                primaryData = CallbackDispatcher(25)
                secondaryData = CallbackDispatcher(26)
                listData = ClickAction(24)
                contextData = ArrayList<ListItem2>()
            }
        }
    }

    /**
     * Row 0 is shown only if playback supports 13, and row 1 only if it supports both 30 and 29.
     * With no playback, every row counts as hidden.
     */
    fun isSectionVisible(section: Int): Boolean {
        val host = contextData as ControlsView
        val prefs = host.playback ?: return false
        return when (section) {
            0 -> prefs.supports(13)
            1 -> prefs.supports(30) && host.playback?.supports(29) == true
            else -> true
        }
    }

    override fun getItemCount(): Int = when (type) {
        0 -> (listData as List<ContinueWatchingModel>).size
        1 -> (primaryData as Array<String>).size
        else -> (contextData as ArrayList<ListItem2>).size
    }

    override fun getItemId(position: Int): Long = when (type) {
        1 -> position.toLong()
        else -> super.getItemId(position)
    }

    /**
     * This when has no else and covers every ListItem2 subtype, so a new subtype will not compile
     * here until it gets a view type. SlideItem's 4 has no explicit case when holders are created,
     * so it gets the create-playlist button.
     */
    override fun getItemViewType(position: Int): Int = when (type) {
        2 -> {
            val item = (contextData as ArrayList<ListItem2>)[position]
            when (item) {
                is ArtistRow -> 2
                is PlaylistRow -> 3
                is RecentArtistsRow -> 5
                is SlideItem -> 4
                is HeaderItem, is FooterItem, is EmptyItem -> 1
            }
        }
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (type) {
        0 -> {
            val ctx = parent.context
            val card = ContinueWatchingCard(ctx).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                // Both callbacks must be set before the first card is created, since casting a
                // null slot to a function type throws.
                onResumeMovie = primaryData as (ContinueWatchingModel) -> Unit
                onResumeSerie = secondaryData as (ContinueWatchingModel) -> Unit
            }
            SectionViewHolder(card)
        }
        1 -> {
            val host = contextData as ControlsView
            val view = LayoutInflater.from(host.context)
                .inflate(2131623987, parent, false)
            SettingsRowHolder(host, view)
        }
        else -> {
            val ctx = parent.context
            when (viewType) {
                5 -> {
                    val song = SongRowView(ctx).apply {
                        // A fixed 190 dp height in pixels, e.g. 570 px at density 3.
                        val h = (190 * parent.resources.displayMetrics.density).toInt()
                        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, h)
                    }
                    ItemViewHolder(song)
                }
                3 -> {
                    val card = CoverCardView(ctx)
                    ItemViewHolder(card)
                }
                2 -> {
                    val tile = SelectableTileView(ctx)
                    ItemViewHolder(tile)
                }
                1 -> {
                    val header = TextView(ctx).apply {
                        text = ""
                        setTextColor(Color.WHITE)
                        textSize = 20f
                        typeface = KeyboardStyles.BOLD_TYPEFACE
                        setPadding(
                            MusicUiHelpers.dpToPx(8, ctx), MusicUiHelpers.dpToPx(12, ctx),
                            MusicUiHelpers.dpToPx(8, ctx), MusicUiHelpers.dpToPx(4, ctx)
                        )
                    }
                    ItemViewHolder(header)
                }
                else -> {
                    // Each button gets its own pair of drawables: a translucent fill with a 2 dp
                    // outline behind the text, and a borderless foreground. Focus kind 8 pulses
                    // that foreground and clears its stroke on blur.
                    val unfocused = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(0x1FFFFFFF)
                        cornerRadius = MusicUiHelpers.dpToPx(9, ctx).toFloat()
                        setStroke(MusicUiHelpers.dpToPx(2, ctx), 0x59FFFFFF)
                    }
                    val focused = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = MusicUiHelpers.dpToPx(9, ctx).toFloat()
                        setStroke(0, 0)
                    }
                    val create = TextView(ctx).apply {
                        CompositionUtil.styleText(this, "+ Nueva playlist", Color.WHITE, 14f)
                        typeface = KeyboardStyles.BOLD_TYPEFACE
                        gravity = Gravity.CENTER
                        isFocusable = true
                        isClickable = true
                        val pad = MusicUiHelpers.dpToPx(8, ctx)
                        setPadding(pad, pad, pad, pad)
                        background = unfocused
                        foreground = focused
                        onFocusChangeListener = FocusChangeHandler(8, focused, ctx)
                    }
                    ItemViewHolder(create)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val sectionHolder = holder as SectionViewHolder
                val item = (listData as List<ContinueWatchingModel>)[position]
                
                // Content ids missing from the map count as zero progress, which hides the bar.
                val map = contextData as Map<String?, Float>
                val progress = map[item.contentId] ?: 0f
                
                val view = sectionHolder.item
                view.item = item
                view.titleLabel.text = item.titulo
                
                val progressBar = view.progressBar
                if (progress > 0f) {
                    progressBar.visibility = View.VISIBLE
                    val lp = progressBar.layoutParams as FrameLayout.LayoutParams
                    // The bar scales a 240 dp track by the fraction, so 0.25 gives a 60 dp width
                    // in pixels.
                    lp.width = (progress * view.dp(240)).toInt()
                    progressBar.requestLayout()
                } else {
                    progressBar.visibility = View.GONE
                }
                
                val posterView = view.poster
                val url = item.banner ?: item.poster
                val loader = ImageLoaderFactory.imageLoader(posterView.context)
                loader.enqueue(
                    ImageRequestBuilder(posterView.context).apply {
                        data = url
                        target(posterView)
                        // Asks for a fixed 480 by 270 pixel image rather than the view's own size.
                        size(480, 270)
                        applyDefaults()
                    }.build()
                )
            }
            1 -> {
                val header = holder as SettingsRowHolder
                // Hidden rows keep their position but get a size of 0 by 0. This keeps indexes
                // into the title, subtitle and icon arrays aligned.
                if (isSectionVisible(position)) {
                    header.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                } else {
                    header.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                
                val title = (primaryData as Array<String>)[position]
                header.titleView.text = title
                
                val subtitle = (secondaryData as Array<String?>)[position]
                header.subtitleView.apply {
                    if (subtitle == null) visibility = View.GONE else text = subtitle
                }
                
                val icon = (listData as Array<Drawable?>)[position]
                header.iconView.apply {
                    if (icon == null) visibility = View.GONE else { visibility = View.VISIBLE; setImageDrawable(icon) }
                }
            }
            else -> {
                val item = (contextData as ArrayList<ListItem2>)[position]
                when (item) {
                    is ArtistRow -> {
                        val view = holder.itemView as SelectableTileView
                        val artist = item.artist
                        val imageUrl = artist.fotoUrl
                        val songCount = artist.totalCanciones
                        // The singular is used only for exactly one, so 1 gives "1 canción" while
                        // 0 or 2 give the plural.
                        val songsText = "$songCount " + (if (songCount == 1) "canción" else "canciones")
                        view.bind(artist.nombre, imageUrl, songsText)
                        // The click action captures this adapter and the bound item, so a reused
                        // tile is rewired to its new row on every bind.
                        view.setOnClick(ActionRunner(2, this, item))
                    }
                    is PlaylistRow -> {
                        val view = holder.itemView as CoverCardView
                        val playlist = item.playlist
                        view.titleView.text = playlist.nombre
                        // The cover is a bundled icon chosen from the playlist id, not a loaded
                        // image.
                        view.coverImage.setImageResource(MusicUiHelpers.playlistIconFor(playlist.id))
                        view.setOnClick(ActionRunner(3, this, item))
                    }
                    is RecentArtistsRow -> {
                        val view = holder.itemView as SongRowView
                        view.setOnArtistClick(CallbackLambda(10, this))
                        val artists = item.artists
                        val adapter = view.artistsAdapter
                        // The lists are compared by content, and the inner adapter is refilled and
                        // refreshed only when the artists differ. This also keeps clear from
                        // emptying the list when the same instance is passed in.
                        if (artists != adapter.items) {
                            adapter.items.clear()
                            adapter.items.addAll(artists)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    is SlideItem -> {
                        (holder.itemView as TextView).setOnClickListener(ClickHandler(22, this))
                    }
                    is HeaderItem -> {
                        (holder.itemView as TextView).text = "Tus artistas"
                    }
                    is FooterItem -> {
                        (holder.itemView as TextView).text = "Lo que más escuchas"
                    }
                    is EmptyItem -> {
                        (holder.itemView as TextView).text = "Playlists"
                    }
                }
            }
        }
    }
}
