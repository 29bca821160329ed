/*
 * Binds one grid cell's views by fixed child indexes and attaches the grid's D-pad key listener to
 * the item layout.
 */
package app.auth.tv

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileSlotAdapter

internal class ProfileViewHolder(
    private val adapter: ProfileSlotAdapter,
    itemView: FrameLayout,
    internal val itemLayout: LinearLayout,
) : RecyclerView.ViewHolder(itemView) {
    val avatarView: ImageView
    val nameView: TextView
    val subtitleView: TextView

    init {
        // Expects itemLayout child 0 to be a card whose child 0 holds the avatar image and the
        // name, and itemLayout child 1 to be the subtitle; any other layout fails these casts.
        val card = itemLayout.getChildAt(0) as FrameLayout
        val avatarContainer = card.getChildAt(0) as FrameLayout
        avatarView = avatarContainer.getChildAt(0) as ImageView
        nameView = avatarContainer.getChildAt(1) as TextView
        subtitleView = itemLayout.getChildAt(1) as TextView
        // The adapter's owner must be a ProfilesFragment, or this cast fails when the holder is
        // built.
        val fragment = adapter.owner as ProfilesFragment
        itemLayout.setOnKeyListener(GridKeyListener(fragment, this, adapter))
    }
}
