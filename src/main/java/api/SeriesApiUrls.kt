/*
 * Builds the user-agent string and two per-episode API URLs that nest serieId, temporada and
 * episodio in one path and differ only in the final segment.
 */
package api

import android.os.Build

object SeriesApiUrls {
    val USER_AGENT = "StreamApp (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    fun buildStreamUrl(temporada: Int, episodio: Int, serieId: String) =
        "https://media.example/api/series/$serieId/temporadas/$temporada/episodios/$episodio/stream"

    fun buildDownloadUrl(temporada: Int, episodio: Int, serieId: String) =
        "https://media.example/api/series/$serieId/temporadas/$temporada/episodios/$episodio/download"

}
