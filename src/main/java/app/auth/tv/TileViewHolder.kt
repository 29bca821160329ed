/*
 * Finds a profile tile's views by fixed child positions. The icon is child 0 and the title child 1
 * of a FrameLayout nested twice under container child 0. The subtitle is container child 1.
 * Reordering that layout breaks these casts at construction.
 */
package app.auth.tv

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileGridAdapter

class TileViewHolder(
    val adapter: ProfileGridAdapter,
    itemView: FrameLayout,
    val container: LinearLayout
) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = (
        (((container.getChildAt(0) as FrameLayout).getChildAt(0) as FrameLayout)).getChildAt(0) as ImageView
    )

    val titleView: TextView = (
        ((container.getChildAt(0) as FrameLayout).getChildAt(0) as FrameLayout)).getChildAt(1) as TextView

    val subtitleView: TextView = container.getChildAt(1) as TextView
}
