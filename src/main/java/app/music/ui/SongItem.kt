/*
 * List item pairing a SongModel with the number shown in its row.
 */
package app.music.ui

import com.branodor.features.music.data.model.SongModel

/**
 * Fila de canción en la lista.
 *
 * @param numero número mostrado en la fila.
 */
internal data class SongItem(val numero: Int, val cancion: SongModel) : ListItem() {
    /**
     * The hash mixes both fields, consistent with data-class equality.
     */
    override fun hashCode(): Int = cancion.hashCode() * 31 + numero.hashCode()

    override fun toString(): String = "Cancion(cancion=$cancion, numero=$numero)"
}
