/*
 * Fetches all movies, series, music artists, TV channels and radio stations, turns each item into
 * a search index entry and stores the whole set in one call. The five fetches start together, then
 * are awaited one section at a time in a fixed order. Each section maps its item fields onto
 * worker.buildIndexEntry with its own type tag and drops null results. If any fetch throws, the
 * exception leaves invoke at its await before upsertAll, so nothing is stored.
 */
package app.search

import app.db.entity.SearchIndexEntity
import app.ui.helpers.fetchTvChannels
import com.branodor.app.search.SearchIndexSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Indexar todo el contenido.
 */
class IndexAllContentJob(
    private val worker: SearchIndexSyncWorker
) {
    /**
     * The async jobs are started in the caller's scope rather than a new one, so their
     * cancellation follows that scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Hacemos todas las llamadas en paralelo
        val moviesDeferred = scope.async { worker.api.getPeliculas() }
        val seriesDeferred = scope.async { worker.api.getSeries() }
        val artistsDeferred = scope.async { worker.api.getMusicaArtistas() }
        val tvDeferred = scope.async {
            fetchTvChannels(worker.api, null, null)
        }
        val radioDeferred = scope.async { worker.api.getRadioEstaciones() }

        // Entries from all five types are collected here so that they reach the DAO in a single
        // upsertAll call.
        val docs = ArrayList<SearchIndexEntity>()

        // --- Películas
        run {
            val movies = moviesDeferred.await()
            // A null list gives zero entries for this type instead of a failure.
            val items = movies.peliculas.orEmpty()
            for (it in items) {
                val contentId = it.id
                // The title falls back to nombre only when titulo is null; for example, titulo
                // null and nombre "X" gives "X".
                val title = it.titulo ?: it.nombre
                // The first non-null of posterUrl, poster and imagen is used as the image.
                val poster = it.posterUrl ?: it.poster ?: it.imagen
                val year = it.anio
                val points = it.puntuacion
                val tituloAlterno = it.tituloAlterno
                val doc = worker.buildIndexEntry(
                    tipo = "pelicula",
                    contentId = contentId,
                    title = title,
                    posterUrl = poster,
                    fechaLanzamiento = year,
                    puntuacion = points,
                    tituloAlterno = tituloAlterno
                )
                // Items for which buildIndexEntry returns null are skipped without stopping the
                // loop.
                if (doc != null) docs.add(doc)
            }
        }

        // --- Series
        run {
            // The series fetch has been running while movies were processed, so this await may
            // return immediately.
            val series = seriesDeferred.await()
            val items = series.series.orEmpty()
            for (it in items) {
                val contentId = it.id
                val title = it.titulo ?: it.nombre
                val poster = it.posterUrl ?: it.poster ?: it.imagen
                val year = it.anio
                val points = it.puntuacion
                val tituloAlterno = it.tituloAlterno
                val doc = worker.buildIndexEntry(
                    tipo = "serie",
                    contentId = contentId,
                    title = title,
                    posterUrl = poster,
                    fechaLanzamiento = year,
                    puntuacion = points,
                    tituloAlterno = tituloAlterno
                )
                if (doc != null) docs.add(doc)
            }
        }

        // --- Artistas
        run {
            val artistas = artistsDeferred.await()
            val items = artistas.artistas.orEmpty()
            for (it in items) {
                val contentId = it.id
                val title = it.nombre
                val poster = it.fotoUrl
                // Artists have no release year, score or alternate title, so those fields are
                // passed as null.
                val doc = worker.buildIndexEntry(
                    tipo = "artista",
                    contentId = contentId,
                    title = title,
                    posterUrl = poster,
                    fechaLanzamiento = null,
                    puntuacion = null,
                    tituloAlterno = null
                )
                if (doc != null) docs.add(doc)
            }
        }

        // --- TV
        run {
            val tv = tvDeferred.await()
            val items = tv.canales.orEmpty()
            for (it in items) {
                val contentId = it.id
                val title = it.nombre
                // TV channels prefer logoUrl, then banner, then poster.
                val logo = it.logoUrl ?: it.banner ?: it.poster
                val points = it.puntuacion
                val doc = worker.buildIndexEntry(
                    tipo = "canal",
                    contentId = contentId,
                    title = title,
                    posterUrl = logo,
                    fechaLanzamiento = null,
                    puntuacion = points,
                    tituloAlterno = null
                )
                if (doc != null) docs.add(doc)
            }
        }

        // --- Radio
        run {
            val radio = radioDeferred.await()
            val items = radio.estaciones.orEmpty()
            for (it in items) {
                val contentId = it.id
                val title = it.nombre
                // Radio checks banner before logoUrl, which is the reverse of the TV order.
                val logo = it.banner ?: it.logoUrl
                val doc = worker.buildIndexEntry(
                    tipo = "radio",
                    contentId = contentId,
                    title = title,
                    posterUrl = logo,
                    fechaLanzamiento = null,
                    puntuacion = null,
                    tituloAlterno = null
                )
                if (doc != null) docs.add(doc)
            }
        }

        // Persistir en Room; el DAO lo ejecuta en una transacción
        worker.searchIndexDao.upsertAll(docs)
    }
}
