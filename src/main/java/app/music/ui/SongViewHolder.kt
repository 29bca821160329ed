/*
 * Holds and fills one song row whose views are found by fixed child indices. The code relies on
 * contentRow children 0, 2, 4, 6 and 7, detailsRow children 0 and 1, and itemRow children 0 and 2,
 * so changing the row layout's order breaks the casts. bind writes the text, cover, duration,
 * favourite icon and listeners, then calls bindSelection. bindSelection sets colours from
 * owner.selectedSongId and installs focus listeners that restore the same background.
 */
package app.music.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.branodor.app.R
import com.branodor.features.music.data.model.SongModel

class SongViewHolder(val owner: SongAdapter, val itemRow: LinearLayout) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemRow) {
    val contentRow: LinearLayout
    val positionText: TextView
    val coverImage: ImageView
    val titleText: TextView
    val artistText: TextView
    val favoriteIcon: ImageView
    val durationText: TextView
    val menuButton: TextView

    init {
        val childAt = itemRow.getChildAt(0)
        this.contentRow = childAt as LinearLayout
        val childAt2 = contentRow.getChildAt(0)
        this.positionText = childAt2 as TextView
        val childAt3 = contentRow.getChildAt(2)
        this.coverImage = childAt3 as ImageView
        val childAt4 = contentRow.getChildAt(4)
        val detailsRow: ViewGroup = childAt4 as LinearLayout
        val childAt5 = detailsRow.getChildAt(0)
        this.titleText = childAt5 as TextView
        val childAt6 = detailsRow.getChildAt(1)
        this.artistText = childAt6 as TextView
        val childAt7 = contentRow.getChildAt(6)
        this.favoriteIcon = childAt7 as ImageView
        val childAt8 = contentRow.getChildAt(7)
        this.durationText = childAt8 as TextView
        val childAt9 = itemRow.getChildAt(2)
        this.menuButton = childAt9 as TextView
    }

    /**
     * index is shown exactly as passed, so the caller decides the numbering.
     */
    fun bind(index: Int, song: SongModel) {
        positionText.text = index.toString()
        titleText.text = song.titulo
        val artista = song.artista
        artistText.text = artista ?: ""
        val artista2 = song.artista
        // The artist line gets visibility 0 only when artista is non-null and v9.e_2.i0 returns
        // false for it.
        artistText.visibility = if (artista2 != null && !v9.e_2.i0(artista2)) 0 else 8
        val coverUrl = song.coverUrl
        val imageView = coverImage
        val imageLoader = y4.a_2.a(imageView.context)
        val build = J4.h_2(imageView.context).apply {
            c = coverUrl
            f(imageView)
            e(80, 80)
            b()
        }.a()
        // The cover request is enqueued, so the image can arrive after bind returns.
        imageLoader.enqueue(build)
        val duracionSeg = song.duracionSeg
        // Example: 185 seconds gives 185 / 60 = 3 and 185 % 60 = 5, shown as "3:05". A null
        // duration leaves the text empty and the view not at visibility 0.
        durationText.text = if (duracionSeg != null) String.format("%d:%02d", duracionSeg / 60, duracionSeg % 60) else ""
        durationText.visibility = if (duracionSeg != null) 0 else 8
        favoriteIcon.setImageResource(if (song.esFavorito) R.drawable.ic_heart_filled else R.drawable.ic_heart_outline)
        val owner = this.owner
        // New listeners are created on every bind, so a recycled holder never keeps a previous
        // song's handlers. Kind 0 serves the row click and kind 1 the menu button.
        contentRow.setOnClickListener(SongClickListener(owner, song, 0))
        contentRow.setOnLongClickListener(SongLongClickListener(owner, song))
        menuButton.setOnClickListener(SongClickListener(owner, song, 1))
        bindSelection(song)
    }

    /**
     * Can be called on its own to refresh the highlight without reloading the cover or texts. A
     * row counts as selected only when its song id equals owner.selectedSongId.
     */
    fun bindSelection(song: SongModel) {
        val owner = this.owner
        val selected = owner.selectedSongId == song.id

        positionText.setTextColor(if (selected) -1767148 else 1728053247)
        titleText.setTextColor(if (!selected) -1 else -1767148)

        val background = if (selected) -15066562 else 0

        itemRow.setBackgroundColor(background)
        // Both focus listeners receive the same background, so losing focus returns the row to its
        // selection colour.
        contentRow.setOnFocusChangeListener(RowFocusListener(this, selected, background))
        menuButton.setOnFocusChangeListener(FocusListener(this, selected, background, owner.fragment))
    }
}
