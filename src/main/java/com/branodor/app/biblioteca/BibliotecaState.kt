/*
 * Holds the library screen's state: favourites per category, loading and error flags, the active
 * tab, the music view and two selections. Every other member is a getter that is recomputed from
 * these fields on each access. Music favourites are split into songs and artist entries, which are
 * merged into one folder per artist. Selected artist ids narrow the general queue, and selected
 * song ids narrow the open artist's queue. In both cases an empty selection means everything.
 * colaActiva chooses between the two queues according to vistaMusica.
 */
package com.branodor.app.biblioteca

import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.MusicFavoriteModel
import com.branodor.features.music.data.model.ORDEN_ESPANOL
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.music.data.model.comoCancion
import com.branodor.features.music.data.model.porArtista
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.SeriesModel

data class BibliotecaState(
    val canales: List<ChannelModel> = emptyList(),
    val estaciones: List<RadioStationModel> = emptyList(),
    val series: List<SeriesModel> = emptyList(),
    val peliculas: List<MovieModel> = emptyList(),
    val musica: List<MusicFavoriteModel> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val tab: BibliotecaTab = BibliotecaTab.MUSICA,
    val vistaMusica: VistaMusica = VistaMusica.LISTA,
    val seleccion: Set<String> = emptySet(),
    val artistaAbierto: String? = null,
    val seleccionCanciones: Set<String> = emptySet(),
) {
    /**
     * Songs are the music favourites whose tipo is "cancion". Artist favourites use "artista" and
     * are read only by carpetas.
     */
    val cancionesFavoritas: List<MusicFavoriteModel> get() = musica.filter { it.tipo == "cancion" }

    /** The phone's grids (BibliotecaScreen): channels and stations by their logo, series and movies by their poster. */
    val canalesTv: List<PosterItem> get() = canales.map { PosterItem(it.id, it.imagenLista(), it.nombre) }
    val radiosFavoritas: List<PosterItem> get() = estaciones.map { PosterItem(it.id, it.logoUrl, it.nombre) }
    val seriesFavoritas: List<PosterItem> get() = series.map { PosterItem(it.id, it.posterUrl, it.titulo) }
    val peliculasFavoritas: List<PosterItem> get() = peliculas.map { PosterItem(it.id, it.posterUrl, it.titulo) }

    /**
     * Drops folders that come only from a favourited artist with no favourite songs.
     */
    val artistasConFavoritas: List<CarpetaFavoritos> get() = carpetas.filter { it.favoritas > 0 }

    val carpetas: List<CarpetaFavoritos>
        get() {
            // Songs without an artistaId are left out here, so they never appear in any folder.
            val cancionesPorArtista = cancionesFavoritas
                .filter { it.artistaId != null }
                .groupBy { it.artistaId!! }
            val artistasFav = musica.filter { it.tipo == "artista" }.associateBy { it.itemId }
            // The key union is a set, so each artist appears once. For example, artist favourite a
            // with songs by a and b gives two folders, a and b.
            return (artistasFav.keys + cancionesPorArtista.keys).map { id ->
                val fav = artistasFav[id]
                val canciones = cancionesPorArtista[id].orEmpty()
                CarpetaFavoritos(
                    artistaId = id,
                    nombre = fav?.nombre ?: canciones.firstOrNull()?.artistaNombre ?: "Artista",
                    imagen = fav?.imagen ?: canciones.firstOrNull()?.artistaImagen,
                    favoritas = canciones.size,
                )
            }.sortedWith(compareBy(ORDEN_ESPANOL) { it.nombre })
        }

    /**
     * Keeps only selected artist ids that still have favourite songs. A stale id therefore cannot
     * filter the queue down to nothing.
     */
    val seleccionados: Set<String>
        get() = seleccion.filterTo(mutableSetOf()) { id ->
            cancionesFavoritas.any { it.artistaId == id }
        }

    val colaMusica: List<SongModel>
        get() {
            val ids = seleccionados
            return cancionesFavoritas
                .filter { ids.isEmpty() || it.artistaId in ids }
                .map { it.comoCancion() }
                .porArtista()
        }

    val favoritasDelArtista: List<SongModel>
        get() = cancionesFavoritas
            .filter { it.artistaId != null && it.artistaId == artistaAbierto }
            .map { it.comoCancion() }
            .porArtista()

    val nombreArtistaAbierto: String
        get() = carpetas.firstOrNull { it.artistaId == artistaAbierto }?.nombre.orEmpty()

    val listaVisible: List<SongModel>
        get() = if (vistaMusica == VistaMusica.ARTISTA) favoritasDelArtista else colaMusica

    /** Subconjunto de las favoritas del artista abierto que se reproduce; vacío = Todas. */
    val cancionesSeleccionadas: Set<String>
        get() = favoritasDelArtista.map { it.id }.toMutableSet().apply { retainAll(seleccionCanciones) }

    /** Cola que se reproduce: las seleccionadas del artista o, si no hay, todas sus favoritas. */
    val colaArtista: List<SongModel>
        get() {
            val seleccionadas = cancionesSeleccionadas
            return favoritasDelArtista.filter {
                // If none of the selected ids belong to this artist's songs, the intersection is
                // empty and all of the artist's songs play.
                seleccionadas.isEmpty() || it.id in seleccionadas
            }
        }

    /** La cola del reproductor según la vista activa. */
    val colaActiva: List<SongModel>
        get() = if (vistaMusica == VistaMusica.ARTISTA) colaArtista else colaMusica
}
