/*
 * A focusable vertical list of songs, optionally grouped under artist header rows. setSongs turns
 * a song list into items and either redraws only changed rows or rebinds everything, then puts
 * focus back on the same position. setSelectedSongId redraws just the old and new selected rows.
 */
package app.music.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.Toggleable
import com.branodor.features.music.data.model.SongModel

/**
 * Vista de lista RecyclerView reutilizable para canciones con headers de artista.
 */
class SongListView(context: Context) : RecyclerView(context), Toggleable {

    var onPlay: (song: SongModel) -> Unit = {}
    var onMenu: (song: SongModel) -> Unit = {}
    var onArriba: (() -> Unit)? = null
    var onIzquierda: () -> Unit = {}
    internal var selectedSongId: String? = null

    var items: List<ListItem> = emptyList()

    private val adapter = SongListAdapter(this)

    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
        clipToPadding = false
    }

    override fun isChecked(): Boolean {
        val focused = focusedChild
        // True when nothing is focused or focus is at or above the first song; with items [header,
        // song, song] the first song is index 1, so positions 0 and 1 count.
        return focused == null || getChildAdapterPosition(focused) <= nextSelectableIndex(-1, 1)
    }

    val canciones get() = items.mapNotNull { (it as? SongItem)?.cancion }


    fun setSelectedSongId(songId: String?) {
        if (selectedSongId == songId) return
        // Both positions are looked up before the id changes; an id not in the list gives -1 and
        // no redraw.
        val old = items.indexOfFirst { it is SongItem && it.cancion.id == selectedSongId }
        val newPos = items.indexOfFirst { it is SongItem && it.cancion.id == songId }
        selectedSongId = songId
        if (old >= 0) adapter.notifyItemChanged(old)
        if (newPos >= 0) adapter.notifyItemChanged(newPos)
    }

    fun setSongs(withHeaders: Boolean, lista: List<SongModel>) {
        if (canciones == lista) return
        val nuevos = mutableListOf<ListItem>()
        var lastArtist: String? = null
        // A header is added whenever the artist differs from the previous song's, so artists A, A,
        // B give header A, two songs, header B, one song; numero counts songs only, 1 to 3 here.
        lista.forEachIndexed { i, song ->
            if (withHeaders && song.artista != lastArtist) {
                lastArtist = song.artista
                nuevos += ArtistHeaderItem(lastArtist ?: "")
            }
            nuevos += SongItem(numero = i + 1, cancion = song)
        }
        // Same ids and artists in the same order, with the same row count, means only rows whose
        // song changed are redrawn; a favourite-only change gets a "favorito" payload, which keeps
        // the focused view in place.
        val sameIds  = canciones.map { it.id to it.artista } == lista.map { it.id to it.artista } &&
            items.size == nuevos.size
        if (sameIds) {
            // Solo cambiaron flags (ej. favoritos) — actualizar sin disparar focus handoff
            val changed = nuevos.indices.filter { i ->
                val o = items[i]; val n = nuevos[i]
                o is SongItem && n is SongItem && o.cancion != n.cancion
            }
            // The old list is kept to compare each changed row after items is replaced.
            val anteriores = items
            items = nuevos
            changed.forEach { i ->
                val o = (anteriores[i] as SongItem).cancion
                val n = (nuevos[i] as SongItem).cancion
                // Copying the old song with the new favourite flag and finding it equal to the new
                // one means only the flag changed.
                if (o.copy(esFavorito = n.esFavorito) == n) adapter.notifyItemChanged(i, "favorito")
                else adapter.notifyItemChanged(i)
            }
        } else {
            val focusedIdx = focusedChild?.let { getChildAdapterPosition(it) } ?: -1
            items = nuevos
            adapter.notifyDataSetChanged()
            // Si había foco en la lista, devolverlo a esa posición tras el layout
            if (focusedIdx != -1) post { focusItem(focusedIdx) }
        }
    }

    fun focusItem(adapterPosition: Int): Boolean {
        if (adapterPosition !in items.indices) return false
        // Requests focus directly if the row is laid out; otherwise scrolls and requests it in a
        // posted callback, still returning true.
        val vh = layoutManager?.findViewByPosition(adapterPosition)
        if (vh?.requestFocus() == true) return true
        scrollToPosition(adapterPosition)
        post { layoutManager?.findViewByPosition(adapterPosition)?.requestFocus() }
        return true
    }

    fun nextSelectableIndex(start: Int, step: Int): Int {
        // Skips header rows and may return -1 or items.size when no song lies that way; [song,
        // header, song] from 0 with step 1 gives 2.
        var index = start + step
        while (index in items.indices && items[index] is ArtistHeaderItem) index += step
        return index
    }

    companion object {
        fun dpToPx(v: SongListView, dp: Int): Int =
            (dp * v.resources.displayMetrics.density).toInt()
    }
}
