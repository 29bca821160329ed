package com.branodor.features.music.data.model

import com.branodor.features.offline.data.model.DownloadRequest

/**
 * Construye la petición de descarga de esta canción para el gestor de descargas.
 */
fun SongModel.solicitudDescarga(): DownloadRequest = DownloadRequest(
    key = id,
    kind = "SONG",
    title = titulo,
    subtitle = artista,
    imagenUrl = coverUrl.orEmpty(),
    downloadUrl = "https://streaming.example/api/musica/download/$id",
    metaArtista = artista,
    coverUrl = coverUrl
)
