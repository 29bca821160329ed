package app.music.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.grid.KeyboardStyles

/**
 * The TV music hub's playlist grid adapter: app.home.MediaListAdapter's kind 2 ("+ Nueva playlist"
 * entry and playlist covers), split out since MediaListAdapter is an R8 merge of four screens'
 * adapters that can't build. The entry's click runs [onCreateClick] (DispatchingClickListener kind
 * 19 there), a cover's click hands its item to [onItemClick] (ActionDispatcher kind 28). The
 * fragment fills [items] and notifies the adapter.
 */
class PlaylistGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<SealedListItem>()
    var onItemClick: (SealedListItem) -> Unit = {}
    var onCreateClick: () -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MediaItem -> 0
        is PlaylistItem -> 1
    }

    override fun onCreateViewHolder(group: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        val context = group.context
        if (itemViewType == 0) {
            val dp = (8 * context.resources.displayMetrics.density).toInt()
            val drawable = KeyboardStyles.createSolidBackground(-14934982, dp.toFloat())
            val drawable2 = KeyboardStyles.createSolidBackground(-1767148, dp.toFloat())
            val padding = (14 * context.resources.displayMetrics.density).toInt()
            val textView = TextView(context)
            textView.text = "+ Nueva playlist"
            textView.setTextColor(-1)
            textView.textSize = 15.0f
            textView.typeface = KeyboardStyles.BOLD_TYPEFACE
            textView.gravity = 17
            textView.isFocusable = true
            textView.isClickable = true
            textView.setPadding(dp * 2, padding, dp * 2, padding)
            val lp = RecyclerView.LayoutParams(-1, -2)
            lp.bottomMargin = padding
            textView.layoutParams = lp
            textView.background = drawable
            // FocusBackgroundListener's static mode (1): the red pill while focused.
            textView.setOnFocusChangeListener { v, hasFocus -> v.background = if (hasFocus) drawable2 else drawable }
            return LabelViewHolder(textView)
        }
        return ItemViewHolder(CoverCardView(context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MediaItem -> (holder as LabelViewHolder).textView.setOnClickListener { onCreateClick() }
            is PlaylistItem -> {
                val view = holder.itemView as CoverCardView
                val playlist = item.playlist
                view.titleView.text = playlist.nombre
                view.coverImage.setImageResource(MusicUiHelpers.playlistIconFor(playlist.id))
                view.onClick = { onItemClick(item) }
            }
        }
    }
}
