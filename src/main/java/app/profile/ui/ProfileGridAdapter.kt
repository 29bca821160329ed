/*
 * Shows PerfilModel entries as square profile tiles in a TV grid and passes a tile's click to
 * onProfileClick. onCreateViewHolder builds each row's view tree in code: an outer full-width
 * frame centres a focusable vertical container holding the tile and a one-line name.
 * onBindViewHolder fills that tree, loading the avatar through Coil when the profile has one and
 * otherwise showing the name's first letter. The adapter never changes items or notifies itself,
 * so whoever fills the list must do both.
 */
package app.profile.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.ProfilesFragment2
import app.auth.tv.TileViewHolder
import app.grid.KeyboardStyles
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.branodor.features.auth.data.model.PerfilModel

/**
 * The TV "who are you?" grid's adapter: app.browse.ChannelGridAdapter's kind 2 (profiles, with the
 * click handed to a callback), split out since ChannelGridAdapter is an R8 merge of three
 * adapters (channels, profile slots, profiles) that can't build. A tile's click is
 * SidebarClickHandler's kind 10, which calls the callback with the tile's profile.
 */
class ProfileGridAdapter(profileList: ProfilesFragment2, val onProfileClick: (PerfilModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must be a PerfilModel, because onBindViewHolder casts each one and anything else
     * throws ClassCastException.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast works because onCreateViewHolder always returns a TileViewHolder.
        val viewHolder = holder as TileViewHolder
        val profile = item as PerfilModel
        viewHolder.run {
            subtitleView.text = profile.nombre
            // A null, empty or whitespace-only avatar gives null and selects the letter
            // placeholder; any other value is appended to the prefix unchanged.
            val avatarUrl = if (!profile.avatar.isNullOrBlank()) AVATAR_BASE_URL + profile.avatar else null

            if (avatarUrl != null) {
                // Both visibilities are set on every bind, because a recycled holder still carries
                // whatever the previous profile left.
                icon.visibility = View.VISIBLE
                titleView.visibility = View.GONE

                // The radius is 12dp in float pixels, so a density-2.0 screen rounds the corners
                // by 24px.
                val radius = 12 * container.resources.displayMetrics.density
                val imageLoader = Coil.imageLoader(icon.context)
                val request = ImageRequest.Builder(icon.context).apply {
                    data(avatarUrl)
                    target(icon)
                    crossfade(true)
                    transformations(RoundedCornersTransformation(radius))
                }
                imageLoader.enqueue(request.build())
            } else {
                icon.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                // Only the initial letter is shown here, and unlike kind 1 the text color
                // is left as set at creation.
                titleView.text = profile.nombre.take(1).uppercase()
            }

            // The listener is replaced on each bind, so a recycled tile reports the profile it
            // shows now.
            container.setOnClickListener { onProfileClick(profile) }
        }
    }

    /**
     * viewType is ignored. Every row uses the same tile layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Converts dp to whole pixels by truncation; 110dp at density 1.5 gives 165px.
        val dp = { value: Int -> (value * context.resources.displayMetrics.density).toInt() }

        val tileSize = dp(110)
        val cornerRadius = 14 * context.resources.displayMetrics.density
        // This is the tile's resting background, and no focus listener is set here to swap it.
        val unfocusedBackground = KeyboardStyles.createSolidBackground(0xFF0A0A0F.toInt(), cornerRadius)
        val placeholderBackground = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), 12 * context.resources.displayMetrics.density)

        val avatarImageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val nameTextView = TextView(context).apply {
            // -1 is opaque white as an ARGB int.
            setTextColor(-1)
            // Uses a smaller initial letter than the kind 1 tiles (36sp vs 40sp).
            textSize = 36f
            gravity = Gravity.CENTER
            typeface = KeyboardStyles.BOLD_TYPEFACE
            background = placeholderBackground
        }

        val tileFrame = FrameLayout(context).apply {
            background = unfocusedBackground
            // The image and the letter fill the same inner frame (-1 is MATCH_PARENT), and binding
            // hides one of the two.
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
            // Long names stay on one line and end in an ellipsis.
            ellipsize = TextUtils.TruncateAt.END
        }

        val containerLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            isFocusable = true
            isClickable = true
            // Tiles start at 75% opacity, and nothing in this adapter raises it.
            alpha = 0.75f
            addView(tileFrame, LinearLayout.LayoutParams(tileSize, tileSize))
            // The name is as wide as the tile and wraps its height (-2 is WRAP_CONTENT).
            addView(titleTextView, LinearLayout.LayoutParams(tileSize, -2).apply {
                topMargin = dp(10)
            })
        }

        return TileViewHolder(this, FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -2)
            // With clipChildren off, the centred container may draw outside the row's frame.
            clipChildren = false
            addView(containerLayout, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL))
        }, containerLayout)
    }

    companion object {
        /**
         * Avatar values are appended with no separator added, so this prefix has to end in a
         * slash.
         */
        private const val AVATAR_BASE_URL = "https://avatars.example/api/avatares/"
    }
}
