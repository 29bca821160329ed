package com.branodor.features.music.data.model

import java.text.Collator
import java.util.Locale

/** Comparador español compartido para ordenar favoritos. */
val ORDEN_ESPANOL: Collator =
    Collator.getInstance(Locale("es")).apply { strength = Collator.SECONDARY }

/** Convierte un favorito guardado en la canción lista para reproducir. */
fun MusicFavoriteModel.comoCancion(): SongModel = SongModel(
    id = itemId,
    titulo = nombre,
    artistaId = artistaId,
    artista = artistaNombre,
    duracionSeg = duracionSeg,
    audioUrl = audioUrl ?: "",
    coverUrl = imagen,
    esFavorito = true
)

/** Ordena alfabéticamente (español) por artista y, dentro del artista, por nombre. */
fun List<SongModel>.porArtista(): List<SongModel> =
    sortedWith(compareBy<SongModel, String>(ORDEN_ESPANOL) { it.artista.orEmpty() }
        .thenBy(ORDEN_ESPANOL) { it.titulo })
