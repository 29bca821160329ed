/*
 * Binds one RecyclerView list for four screens: radio stations, movie posters, playlist entries
 * and profile avatars, with viewType fixed by the constructor used. Callers fill the public items
 * list, whose entries must match that viewType, and onCreateViewHolder builds each row's view in
 * code. For stations and avatars, helper is read as the selected id, so changing it and rebinding
 * moves the highlight. owner is the screen that the click, focus and long-click handlers created
 * during binding report back to.
 */
package app.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.FrameViewHolder
import app.auth.tv.ProfileEditFragment
import app.grid.FocusBackgroundListener
import app.grid.KeyboardStyles
import app.livetv.ui.ActionLambda2
import app.movies.ui.MovieViewHolder
import app.movies.ui.MoviesFragment
import app.movies.ui.PlanCardView
import app.music.ui.CoverCardView
import app.music.ui.LabelViewHolder
import app.music.ui.MediaItem
import app.music.ui.MusicUiHelpers
import app.music.ui.PlaylistItem
import app.music.ui.SealedListItem
import app.music.ui.SongFooterViewHolder
import app.playback.SlideItem
import app.premium.CallbackDispatcher
import app.tasks.IllegalResultException
import app.tv.ui.ActionDispatcher
import app.tv.ui.ClickCallbackAdapter
import app.tv.ui.DispatchingClickListener
import app.tv.ui.FocusChangeHandler2
import app.tv.ui.SidebarClickHandler
import app.utils.StringUtils
import coil.Coil
import coil.request.ImageRequest
import app.image.transform.CircleCropTransformation
import app.image.transform.Transformation
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.radio.data.model.RadioStationModel

/** Adapter shared by several screens; [viewType] selects which screen's items it binds. */
class MediaListAdapter private constructor(
    val viewType: Int,
    var helper: Any?,
    var owner: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are cast on bind according to viewType: RadioStationModel, MovieModel,
     * SealedListItem, or a nullable avatar id string. A mismatched entry throws
     * ClassCastException.
     */
    val items = ArrayList<Any?>()

    init {
        // Every secondary constructor goes through the primary one, so this block always runs.
        // Only the station list reports stable ids, which come from getItemId.
        if (viewType == 0) setHasStableIds(true)
    }

    constructor(owner: RadioFragment) : this(0, null, owner)

    constructor(owner: MoviesFragment) : this(1, SlideItem(28), owner)

    /**
     * The no-argument constructor is the playlist list. It sets helper to a CallbackDispatcher and
     * owner to a ClickCallbackAdapter instead of a fragment.
     */
    constructor() : this(2, CallbackDispatcher(18), ClickCallbackAdapter(24))

    constructor(owner: ProfileEditFragment) : this(3, null, owner)

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun getItemId(position: Int): Long {
        if (viewType == 0) {
            // The id is the hash of the station id, so the same station keeps the same item id
            // when the list is refilled.
            return (items!!.get(position) as RadioStationModel).id.hashCode().toLong()
        }
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        if (viewType == 2) {
            // Only the playlist list has two view types: a MediaItem maps to 0, the add-playlist
            // label, and a PlaylistItem maps to 1, a cover card. Any other subclass throws. All
            // other lists use the default type.
            val item = items!!.get(position) as SealedListItem
            return when (item) {
                is MediaItem -> 0
                is PlaylistItem -> 1
                else -> throw IllegalResultException(0)
            }
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
        0 -> {
            val holder = holder as StationHolder
            val model = items!!.get(position) as RadioStationModel
            // The station is marked as playing when its id equals helper. While helper is still
            // null, as the RadioFragment constructor leaves it, no station with a non-null id is
            // marked.
            val selected = model.id == holder.owner.helper as String?
            val freeStation = model.gratis
            val binding = holder.stationView
            val logoView = binding.logoView
            logoView.contentDescription = model.nombre
            // 0 and 8 are View.VISIBLE and View.GONE, the two visibility values used throughout
            // this adapter.
            binding.playingIndicator.visibility = if (selected) 0 else 8
            val numberLabel = binding.numberLabel
            numberLabel.text = if (freeStation) "GRATIS" else "PREMIUM"
            numberLabel.background = KeyboardStyles.createTagBackground(numberLabel.text.toString(), binding.toPx(6).toFloat())
            // The badge shows only when the station is free and has a non-blank stream URL. For
            // example, a free station with an empty urlStream hides it.
            binding.premiumBadge.visibility = if (!StringUtils.isNotBlank(model.urlStream) || !freeStation) 8 else 0
            // banner is preferred over logoUrl. When both are null, the drawable is cleared so a
            // recycled view does not keep the previous station's image.
            val imageUrl = model.banner ?: model.logoUrl
            if (imageUrl != null) {
                val imageLoader = Coil.imageLoader(logoView.context)
                val builder = ImageRequest.Builder(logoView.context)
                builder.data(imageUrl)
                builder.target(logoView)
                imageLoader.enqueue(builder.build())
            } else {
                logoView.setImageDrawable(null)
            }
            val owner = holder.owner.owner as RadioFragment
            // The handlers are rebuilt on each bind so they capture this position's model. Kind 0
            // runs on focus and kind 1 on click.
            binding.onFocusGained = StationHandler(owner, model, 0)
            binding.onClick = StationHandler(owner, model, 1)
            binding.onLongClick = ActionLambda2(model, owner, holder, 2)
        }
        1 -> {
            val holder = holder as MovieViewHolder
            val model = items!!.get(position) as MovieModel
            val binding = holder.card
            binding.titleView.text = model.titulo
            val posterView = binding.posterImage
            val imageLoader = Coil.imageLoader(posterView.context)
            val builder = ImageRequest.Builder(posterView.context)
            builder.data(model.posterUrl)
            builder.target(posterView)
            // Posters are requested at 240 by 360 pixels.
            builder.size(240, 360)
            builder.b()
            imageLoader.enqueue(builder.build())
            val owner = holder.owner.owner
            // Exactly one of the free and premium badges is set for each movie.
            if (model.free) {
                binding.freeBadge = true
                binding.premiumBadge = false
            } else {
                binding.freeBadge = false
                binding.premiumBadge = true
            }
            binding.onClick = ActionDispatcher(21, holder.owner, model)
        }
        2 -> {
            val item = items!!.get(position) as SealedListItem
            when (item) {
                is MediaItem -> {
                    val h = holder as LabelViewHolder
                    // The label carries no item data; its click listener receives only this
                    // adapter.
                    val listener = DispatchingClickListener(19, this)
                    h.textView.setOnClickListener(listener)
                }
                is PlaylistItem -> {
                    val p = holder as SongFooterViewHolder
                    val playlist = item.playlist
                    val view = p.owner
                    view.titleView.text = playlist.nombre
                    // The cover icon is chosen from the playlist id, not loaded as an image.
                    view.coverImage.setImageResource(MusicUiHelpers.playlistIconFor(playlist.id))
                    view.onClick = ActionDispatcher(28, this, item)
                }
                else -> throw IllegalResultException(0)
            }
        }
        else -> {
            val holder = holder as FrameViewHolder
            val avatarId = items!!.get(position) as String?
            val context = holder.frame.context
            // The avatar is selected when it equals helper, and that choice drives the ring drawn
            // below.
            val selected = avatarId == holder.owner.helper as String?
            val iconView = holder.icon
            // A null entry shows no image, only a solid background. Any other id loads a
            // circle-cropped image built from that id.
            if (avatarId == null) {
                iconView.setImageDrawable(null)
                iconView.setBackgroundColor(-14013890)
            } else {
                iconView.setBackgroundColor(0)
                val avatarUrl = "https://avatars.example/api/avatares/$avatarId"
                val imageLoader = Coil.imageLoader(iconView.context)
                val builder = ImageRequest.Builder(iconView.context)
                builder.data(avatarUrl)
                builder.target(iconView)
                builder.b()
                builder.transformations(listOf<Transformation>(CircleCropTransformation()))
                imageLoader.enqueue(builder.build())
            }
            val border = GradientDrawable()
            // Shape 1 is GradientDrawable.OVAL and the fill is transparent, so only the stroke
            // shows; unselected frames get no stroke. Example: at density 2.0 the stroke is (3 *
            // 2.0).toInt() = 6 px.
            border.setShape(1)
            border.setColor(0)
            if (selected) {
                val strokeWidth = (3 * context.resources.displayMetrics.density).toInt()
                border.setStroke(strokeWidth, -1767148)
            }
            holder.frame.background = border
            holder.frame.setOnFocusChangeListener(FocusChangeHandler2(20, holder))
            // Each click passes the avatar id, which may be null, to the profile edit fragment.
            holder.frame.setOnClickListener(SidebarClickHandler(7, avatarId, holder.owner.owner as ProfileEditFragment))
        }
        }
    }

    companion object {
        @JvmStatic
        fun dpToPx(i: Int, context: Context): Int {
            return (i * context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * itemViewType matters only for the playlist list; each other list builds the same view for
     * every row.
     */
    override fun onCreateViewHolder(group: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
        0 -> {
            val context = group.context
            val b = ChannelItemView(context)
            return StationHolder(this, b)
        }
        1 -> {
            val context2 = group.context
            val b = PlanCardView(context2)
            return MovieViewHolder(this, b)
        }
        2 -> {
            if (itemViewType == 0) {
                val context = group.context
                // Example: at density 2.0, dp is 16 px, used as the corner radius and doubled to
                // 32 px for horizontal padding. padding is 28 px, used vertically and as the
                // bottom margin.
                val dp = (8 * context.resources.displayMetrics.density).toInt()
                val drawable = KeyboardStyles.createSolidBackground(-14934982, dp.toFloat())
                val drawable2 = KeyboardStyles.createSolidBackground(-1767148, dp.toFloat())
                val padding = (14 * context.resources.displayMetrics.density).toInt()
                val textView = TextView(context)
                textView.text = "+ Nueva playlist"
                textView.setTextColor(-1)
                textView.textSize = 15.0f
                textView.typeface = KeyboardStyles.BOLD_TYPEFACE
                // Gravity 17 is Gravity.CENTER. The LayoutParams(-1, -2) below mean match-parent
                // width and wrap-content height.
                textView.gravity = 17
                textView.isFocusable = true
                textView.isClickable = true
                textView.setPadding(dp * 2, padding, dp * 2, padding)
                val lp = RecyclerView.LayoutParams(-1, -2)
                lp.bottomMargin = padding
                textView.layoutParams = lp
                textView.background = drawable
                // Gaining and losing focus swaps the label between the two background drawables.
                textView.setOnFocusChangeListener(FocusBackgroundListener(drawable2, drawable, 1))
                return LabelViewHolder(textView)
            }
            val context3 = group.context
            val v = CoverCardView(context3)
            return SongFooterViewHolder(v)
        }
        else -> {
            val context4 = group.context
            val imageView = ImageView(context4)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val framelayout = FrameLayout(context4)
            framelayout.isFocusable = true
            framelayout.isClickable = true
            // The 84 dp frame holds a 72 dp image inside 3 dp padding on each side, 78 dp in all,
            // which leaves room for the selection ring drawn on the frame background.
            val pad = dpToPx(3, context4)
            framelayout.setPadding(pad, pad, pad, pad)
            val width = dpToPx(72, context4)
            val height = dpToPx(72, context4)
            val imageLayoutParams = FrameLayout.LayoutParams(width, height)
            framelayout.addView(imageView, imageLayoutParams)
            val lpWidth = dpToPx(84, context4)
            val lpHeight = dpToPx(84, context4)
            val lp = RecyclerView.LayoutParams(lpWidth, lpHeight)
            lp.marginEnd = dpToPx(8, context4)
            framelayout.setLayoutParams(lp)
            return FrameViewHolder(this, framelayout, imageView)
        }
        }
    }
}
