/*
 * Binds the mixed list in owner.items into two kinds of row: artist headers as plain non-focusable
 * text, and songs as ActionRowView rows. getItemViewType picks the type, onCreateViewHolder builds
 * the holder for it, and onBindViewHolder casts to that holder, so all three must agree. A partial
 * bind carrying the "favorito" payload only swaps the favourite icon, and anything else triggers a
 * full rebind.
 */
package app.music.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.grid.KeyboardStyles

internal class SongListAdapter(val owner: SongListView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = owner.items[position]
        when (item) {
            is ArtistHeaderItem -> {
                // This cast holds only because getItemViewType returns 1 for headers and
                // onCreateViewHolder builds a TitleViewHolder for that type.
                val titleHolder = holder as TitleViewHolder
                titleHolder.textView.setText(item.artist)
                return
            }
            is SongItem -> {
                val songHolder = holder as FooterViewHolder
                val song = item.cancion
                val listView = songHolder.adapter
                val view = songHolder.view
                // Selection is matched by id against the list view's selectedSongId and only takes
                // visual effect through refreshState below.
                view.highlighted = song.id == listView.selectedSongId
                view.indexView.setText(item.numero.toString())
                view.titleView.setText(song.titulo)
                val duracionSeg = song.duracionSeg
                // Whole seconds become m:ss, so 185 gives 3:05 and 59 gives 0:59, while a null
                // duration leaves the subtitle empty.
                val text = if (duracionSeg != null) {
                    val seconds = duracionSeg.toInt()
                    String.format("%d:%02d", seconds / 60, seconds % 60)
                } else {
                    null
                }
                view.subtitleView.setText(text ?: "")
                view.iconView.setImageResource(if (song.esFavorito) 2131230991 else 2131230990)
                view.refreshState()
                // Click and long click share SongActionFunction and differ only in the last
                // argument. They are reassigned on every bind because holders are recycled across
                // songs.
                view.onClick = SongActionFunction(listView, song, 0)
                view.onLongClick = SongActionFunction(listView, song, 1)
                view.setOnKeyListener(SongListKeyListener(listView))
                return
            }
            else -> {
            }
        }
        // Reached only by a ListItem subtype that is neither a header nor a song.
        throw NoWhenBranchMatchedException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = owner.items[position]
        // If any payload is "favorito", only the icon changes, leaving text, selection and
        // listeners as they were. Otherwise it falls back to a full bind.
        if (payloads.contains("favorito") && item is SongItem && holder is FooterViewHolder) {
            val favIcon = if (item.cancion.esFavorito) 2131230991 else 2131230990
            holder.view.iconView.setImageResource(favIcon)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = owner.items.size

    override fun getItemViewType(position: Int): Int {
        return if (owner.items[position] is ArtistHeaderItem) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val title = TextView(parent.context).apply {
                setTextColor(0xFFF5C542.toInt())
                textSize = 14f
                typeface = KeyboardStyles.BOLD_TYPEFACE
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setPadding(SongListView.dpToPx(owner, 12), SongListView.dpToPx(owner, 14), SongListView.dpToPx(owner, 12), SongListView.dpToPx(owner, 4))
                // Not focusable, so D-pad focus moves past headers from song to song.
                isFocusable = false
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return TitleViewHolder(title)
        } else {
            val row = ActionRowView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return FooterViewHolder(owner, row)
        }
    }
}
