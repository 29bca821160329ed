/*
 * Drives one RecyclerView with three item kinds, fixed by the public constructor used: channels
 * for a LiveTvFragment (kind 0), profile slots for a ProfilesFragment (kind 1) and profiles for a
 * ProfileClickCallback (kind 2). Callers fill the items list. onCreateViewHolder builds a holder
 * layout per kind, and onBindViewHolder casts each item to that kind's model, fills text, enqueues
 * a Coil image load and installs listeners tied to the owner. An item of the wrong type for the
 * kind fails with ClassCastException at bind time. focusPosition moves focus inside a profile-slot
 * grid.
 */
package app.browse

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.LayoutFocusListener
import app.auth.tv.ProfileLimitClickListener
import app.auth.tv.ProfileListFragment
import app.auth.tv.ProfileSlot
import app.auth.tv.ProfileViewHolder
import app.auth.tv.ProfilesFragment
import app.auth.tv.ScrollRunnable
import app.auth.tv.SharedInstances
import app.auth.tv.Slot
import app.auth.tv.TileViewHolder
import app.tasks.IllegalResultException
import app.grid.KeyboardStyles
import app.livetv.ui.DeferredAction
import app.profiles.ProfileClickCallback
import app.tv.ui.ActionDispatcher
import app.tv.ui.SidebarClickHandler
import coil.Coil
import coil.request.ImageRequest
import app.image.transform.RoundedCornersTransformation
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.live_tv.data.model.ChannelModel

// kind 0: channels, 1: profile slots, 2: profiles
class ChannelGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds ChannelModel, Slot or PerfilModel values according to kind. The adapter never changes
     * this list, so whoever mutates it must also issue the matching RecyclerView notify call.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * Every branch switches on this value. Anything other than 0 or 1 falls into the profile
     * branches.
     */
    val kind: Int
    /**
     * For kinds 0 and 1, this is cast back to LiveTvFragment or ProfilesFragment during binding
     * and in focusPosition, so it must match kind.
     */
    val owner: Any

    /**
     * Private, so kind and owner can only be paired the way the three public constructors pair
     * them.
     */
    private constructor(kind: Int, owner: Any) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Only the callback becomes owner; the profileList argument is not stored.
     */
    constructor(profileList: ProfileListFragment, callback: ProfileClickCallback) : this(2, callback)

    constructor(fragment: ProfilesFragment) : this(1, fragment)

    /**
     * Stable ids are enabled only for kind 0, so only channels derive an id, from the hashCode of
     * their id. Other kinds return the default.
     */
    override fun getItemId(position: Int): Long = when (kind) {
        0 -> (items[position] as ChannelModel).id.hashCode().toLong()
        else -> super.getItemId(position)
    }

    constructor(fragment: LiveTvFragment) : this(0, fragment) {
        // RecyclerView refuses to change stable-id mode once observers are registered, so it is
        // set here, before the adapter can be attached.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = when (kind) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (kind) {
            0 -> {
                val viewHolder = holder as ChannelViewHolder
                val channel = item as ChannelModel
                // The gratis flag decides both the tag text and, together with streamUrl, the
                // crown.
                val isFree = channel.gratis

                viewHolder.card.run {
                    // A null numero shows a fixed placeholder character instead of an empty
                    // column.
                    numberView.text = channel.numero?.toString() ?: "\u2014"
                    logoView.contentDescription = channel.nombre

                    badgeView.run {
                        text = if (isFree) "GRATIS" else "PREMIUM"
                        // The tag background is built from the text just set and a 6dp radius, so
                        // it has to follow the text assignment.
                        background = KeyboardStyles.createTagBackground(text.toString(), dp(6))
                    }

                    // The crown is shown only for a free channel with a blank streamUrl. Every
                    // other case sets GONE, which also hides a crown left over on a recycled card.
                    crownView.visibility = if (channel.streamUrl.isBlank() && isFree) View.VISIBLE else View.GONE

                    // imagenLista may return null. In that case the logo is cleared instead of
                    // loaded.
                    val logoUrl = channel.imagenLista()
                    if (logoUrl != null) {
                        val imageLoader = Coil.imageLoader(logoView.context)
                        val request = ImageRequest.Builder(logoView.context).apply {
                            data(logoUrl)
                            target(logoView)
                        }
                        imageLoader.enqueue(request.build())
                    } else {
                        // Clearing the drawable keeps a recycled card from still showing the
                        // previous channel's logo.
                        logoView.setImageDrawable(null)
                    }
                }

                val adapter = viewHolder.adapter
                val fragment = adapter.owner as LiveTvFragment
                // All three callbacks are reassigned on every bind, so a recycled card acts on the
                // channel it now shows and not the one it showed before.
                viewHolder.card.onFocusGained = ActionDispatcher(9, fragment, channel)
                viewHolder.card.onClick = DeferredAction(fragment, channel, adapter, 4)
                viewHolder.card.onLongClick = DeferredAction(channel, fragment, viewHolder, 5)
            }
            1 -> {
                val viewHolder = holder as ProfileViewHolder
                val slot = item as Slot
                viewHolder.run {
                    when (slot) {
                        is ProfileSlot -> {
                            val profile = slot.profile
                            subtitleView.text = profile.nombre
                            // A non-blank avatar is appended to the base path. A null or blank
                            // avatar shows the profile's initial instead.
                            val avatarUrl = if (!profile.avatar.isNullOrBlank()) AVATAR_BASE_URL + profile.avatar else null

                            if (avatarUrl != null) {
                                // Visibility is set in both directions because a recycled holder
                                // may last have shown the other view.
                                avatarView.visibility = View.VISIBLE
                                nameView.visibility = View.GONE

                                // Converts 12dp to pixels for the rounded-corner transformation.
                                // For example, at density 2 this gives 24f.
                                val radius = 12 * itemLayout.resources.displayMetrics.density
                                val imageLoader = Coil.imageLoader(avatarView.context)
                                val request = ImageRequest.Builder(avatarView.context).apply {
                                    data(avatarUrl)
                                    target(avatarView)
                                    b()
                                    transformations(RoundedCornersTransformation(radius))
                                }
                                imageLoader.enqueue(request.build())
                            } else {
                                avatarView.visibility = View.GONE
                                nameView.visibility = View.VISIBLE
                                // Shows the first character, uppercased. For example, "ana" gives
                                // "A", and an empty nombre gives empty text.
                                nameView.text = profile.nombre.take(1).uppercase()
                                // The colour is reset to white because the add and locked slots
                                // recolour this same view, and holders are reused between slot
                                // types.
                                nameView.setTextColor(-1)
                            }

                            // The listener is replaced on every bind, so a recycled tile acts on
                            // the profile it now shows.
                            itemLayout.setOnClickListener(SidebarClickHandler(8, adapter.owner as ProfilesFragment, profile))
                        }
                        // The two shared marker slots are matched by equality. Any slot that is
                        // neither a ProfileSlot nor one of these markers throws
                        // IllegalResultException.
                        SharedInstances.add -> {
                            subtitleView.text = "Agregar"
                            avatarView.visibility = View.GONE
                            nameView.visibility = View.VISIBLE
                            nameView.text = "\uff0b"
                            nameView.setTextColor(0xFFE50914.toInt())
                            // The same listener class is used for the add and locked slots. The
                            // trailing 0 here and 1 below are the only difference between them.
                            itemLayout.setOnClickListener(ProfileLimitClickListener(adapter.owner as ProfilesFragment, 0))
                        }
                        SharedInstances.locked -> {
                            subtitleView.text = "Bloqueado"
                            avatarView.visibility = View.GONE
                            nameView.visibility = View.VISIBLE
                            nameView.text = "\uD83D\uDD12"
                            nameView.setTextColor(0xFF8A8A9A.toInt())
                            itemLayout.setOnClickListener(ProfileLimitClickListener(adapter.owner as ProfilesFragment, 1))
                        }
                        else -> throw IllegalResultException(0)
                    }
                }
            }
            else -> {
                // Kind 2 binds like a ProfileSlot but has no marker slots. Its fallback letter
                // never changes colour, so the white text set at creation is kept.
                val viewHolder = holder as TileViewHolder
                val profile = item as PerfilModel
                viewHolder.run {
                    subtitleView.text = profile.nombre
                    val avatarUrl = if (!profile.avatar.isNullOrBlank()) AVATAR_BASE_URL + profile.avatar else null

                    if (avatarUrl != null) {
                        icon.visibility = View.VISIBLE
                        titleView.visibility = View.GONE

                        val radius = 12 * container.resources.displayMetrics.density
                        val imageLoader = Coil.imageLoader(icon.context)
                        val request = ImageRequest.Builder(icon.context).apply {
                            data(avatarUrl)
                            target(icon)
                            b()
                            transformations(RoundedCornersTransformation(radius))
                        }
                        imageLoader.enqueue(request.build())
                    } else {
                        icon.visibility = View.GONE
                        titleView.visibility = View.VISIBLE
                        titleView.text = profile.nombre.take(1).uppercase()
                    }

                    container.setOnClickListener(SidebarClickHandler(10, adapterOwner, profile))
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 build the same tile tree. They differ only in letter size, outer bottom
     * margin, the last LayoutFocusListener argument and the holder class. Kind 0 is a single
     * ChannelCardView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (kind) {
        0 -> {
            val context = parent.context
            ChannelViewHolder(this, ChannelCardView(context))
        }
        1 -> {
            val context = parent.context
            val fragment = owner as ProfilesFragment
            // Truncates like ChannelCardView.dp.
            val dp = { value: Int -> (value * context.resources.displayMetrics.density).toInt() }

            val tileSize = dp(110)
            val cornerRadius = 14 * context.resources.displayMetrics.density
            val focusStrokeWidth = dp(3)
            // Both backgrounds and the stroke width are created once per holder and handed to
            // LayoutFocusListener, not rebuilt on each bind.
            val focusedBackground = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), cornerRadius)
            val unfocusedBackground = KeyboardStyles.createSolidBackground(0xFF0A0A0F.toInt(), cornerRadius)
            val placeholderBackground = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), 12 * context.resources.displayMetrics.density)

            val avatarImageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            val nameTextView = TextView(context).apply {
                setTextColor(-1)
                textSize = 40f
                gravity = Gravity.CENTER
                typeface = KeyboardStyles.BOLD_TYPEFACE
                background = placeholderBackground
            }

            // The avatar image and the letter are stacked to fill the same frame. Binding makes
            // exactly one of them visible.
            val tileFrame = FrameLayout(context).apply {
                background = unfocusedBackground
                addView(FrameLayout(context).apply {
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT throughout these layout params.
                    addView(avatarImageView, FrameLayout.LayoutParams(-1, -1))
                    addView(nameTextView, FrameLayout.LayoutParams(-1, -1))
                }, FrameLayout.LayoutParams(-1, -1))
            }

            val titleTextView = TextView(context).apply {
                setTextColor(-1)
                textSize = 15f
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            val containerLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                isFocusable = true
                isClickable = true
                // Tiles start dimmed at 0.75 alpha. The container itself (this) is passed to
                // LayoutFocusListener along with the tile frame.
                alpha = 0.75f
                addView(tileFrame, LinearLayout.LayoutParams(tileSize, tileSize))
                // The title is fixed to the tile width and limited to one line, so long names are
                // cut with an ellipsis instead of widening the tile.
                addView(titleTextView, LinearLayout.LayoutParams(tileSize, -2).apply {
                    topMargin = dp(10)
                })
                onFocusChangeListener = LayoutFocusListener(tileFrame, focusedBackground, unfocusedBackground, focusStrokeWidth, this, 0)
            }

            // The outer frame spans the row width and centres the tile. clipChildren is off, so
            // drawing that extends past the tile container's bounds is not cut by this frame.
            ProfileViewHolder(this, FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                clipChildren = false
                addView(containerLayout, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL).apply {
                    // Only kind 1 adds a bottom margin between rows, computed through the
                    // fragment's own dp.
                    bottomMargin = fragment.dp(20)
                })
            }, containerLayout)
        }
        else -> {
            val context = parent.context
            val dp = { value: Int -> (value * context.resources.displayMetrics.density).toInt() }

            val tileSize = dp(110)
            val cornerRadius = 14 * context.resources.displayMetrics.density
            val focusStrokeWidth = dp(3)
            val focusedBackground = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), cornerRadius)
            val unfocusedBackground = KeyboardStyles.createSolidBackground(0xFF0A0A0F.toInt(), cornerRadius)
            val placeholderBackground = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), 12 * context.resources.displayMetrics.density)

            val avatarImageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            val nameTextView = TextView(context).apply {
                setTextColor(-1)
                textSize = 36f
                gravity = Gravity.CENTER
                typeface = KeyboardStyles.BOLD_TYPEFACE
                background = placeholderBackground
            }

            val tileFrame = FrameLayout(context).apply {
                background = unfocusedBackground
                addView(FrameLayout(context).apply {
                    addView(avatarImageView, FrameLayout.LayoutParams(-1, -1))
                    addView(nameTextView, FrameLayout.LayoutParams(-1, -1))
                }, FrameLayout.LayoutParams(-1, -1))
            }

            val titleTextView = TextView(context).apply {
                setTextColor(-1)
                textSize = 15f
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            val containerLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                isFocusable = true
                isClickable = true
                alpha = 0.75f
                addView(tileFrame, LinearLayout.LayoutParams(tileSize, tileSize))
                addView(titleTextView, LinearLayout.LayoutParams(tileSize, -2).apply {
                    topMargin = dp(10)
                })
                onFocusChangeListener = LayoutFocusListener(tileFrame, focusedBackground, unfocusedBackground, focusStrokeWidth, this, 1)
            }

            // Same wrapper as kind 1 but without the bottom margin.
            TileViewHolder(this, FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                clipChildren = false
                addView(containerLayout, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL))
            }, containerLayout)
        }
    }

    companion object {
        private const val AVATAR_BASE_URL = "https://avatars.example/api/avatares/"

        // Scrolls the profile grid to the position and then focuses it
        @JvmStatic
        fun focusPosition(adapter: ChannelGridAdapter, position: Int) {
            // Rejects negative positions and positions at or past the end, so an empty list does
            // nothing.
            if (position < 0 || position >= adapter.items.size) return
            // Valid only for a kind 1 adapter. Any other owner fails this cast with
            // ClassCastException.
            val fragment = adapter.owner as ProfilesFragment
            fragment.grid.scrollToPosition(position)
            // scrollToPosition only requests the scroll. Posting the runnable defers it to a later
            // turn of the main thread, after that request, rather than acting on the grid
            // immediately.
            fragment.grid.post(ScrollRunnable(fragment, position, 0))
        }
    }
}
