package com.branodor.features.music.data.model

import com.branodor.features.offline.data.model.DownloadRequest

/**
 * Construye la petición de descarga de esta canción para el gestor de descargas.
 */
fun SongModel.solicitudDescarga(): DownloadRequest = DownloadRequest(
    contentId = id,
    contentType = "SONG",
    title = titulo,
    subtitle = artista,
    posterUrl = coverUrl.orEmpty(),
    downloadUrl = "https://streaming.example/api/musica/download/$id",
    artistName = artista,
    artistaImageUrl = coverUrl
)
