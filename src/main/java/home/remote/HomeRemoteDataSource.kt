/*
 * Loads home-screen content from ApiService and maps the DTOs into HomeItemModel,
 * SeccionInicioModel and ContinueWatchingModel lists. Most public calls go through safeApiCall,
 * and every when over its result covers only Success, ErrorState and DefaultState: a Success is
 * rewrapped around the mapped list, and the other two pass through unchanged. fetchHomeSections
 * loads the section list first, then fills each section through fetchSectionItems, which picks one
 * endpoint by the section's tipo and caps the list by limite. Recent, top-10 and continue-watching
 * lists are then enriched in parallel through fetchEnrichment, which only fills fields the list
 * item left null. The private companion object holds the DTO mappers, which resolve image paths
 * with toAbsoluteUrl and either turn a null id into an empty string or drop the item.
 */
package home.remote

import android.util.Log


import app.common.safeApiCall
import app.ui.helpers.fetchTvChannels
import app.network.error.ErrorHandler
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import com.branodor.core.network.toAbsoluteUrl
import utils.parseDateToMillis
import kotlin.collections.shuffled as shuffledCopy

import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.home.ContentItemDto
import com.branodor.core.network.api.dto.home.ContentProgressItemDto
import com.branodor.core.network.api.dto.home.Top10ItemDto
import com.branodor.core.network.api.dto.home.ContentProgressResponseDto
import com.branodor.core.network.api.dto.home.MusicaSearchResponseDto
import com.branodor.core.network.api.dto.home.PeliculasResponseDto
import com.branodor.core.network.api.dto.home.SeccionesResponseDto
import com.branodor.core.network.api.dto.home.SeriesResponseDto
import com.branodor.core.network.api.dto.live_tv.ChannelListResponseDto
import com.branodor.core.network.api.dto.radio.RadioStationListResponseDto
import com.branodor.core.network.api.dto.live_tv.ChannelDto
import com.branodor.core.network.api.dto.radio.RadioStationDto
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The class holds only the two injected dependencies and no mutable state, so its methods keep
 * nothing between calls.
 */
class HomeRemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val errorHandler: ErrorHandler
) {
    /**
     * Fetches enrichment data (synopsis, backdrop and logo) for a single movie or series.
     */
    suspend fun fetchEnrichment(id: String, tipo: String): TrackHolder? {
        // Any exception from the detail endpoints is logged and turned into null, so the enrich
        // helpers keep the item as it was instead of failing the whole list.
        return try {
            // Only "pelicula" and "serie" reach a detail endpoint. Any other tipo, such as
            // "canal", "radio" or "artista", returns null without a network call.
            when (tipo) {
                "pelicula" -> {
                    val response = apiService.getPelicula(id)
                    // A response without a pelicula body gives null, not a holder with empty
                    // fields.
                    response.pelicula?.let { detail ->
                        TrackHolder(
                            sinopsis = detail.sinopsis,
                            backdropUrl = detail.backdropUrl.toAbsoluteUrl(),
                            logoUrl = detail.logoUrl.toAbsoluteUrl()
                        )
                    }
                }
                "serie" -> {
                    val response = apiService.getSerie(id)
                    // The same rule applies to a missing serie body.
                    response.serie?.let { detail ->
                        TrackHolder(
                            sinopsis = detail.sinopsis,
                            backdropUrl = detail.backdropUrl.toAbsoluteUrl(),
                            logoUrl = detail.logoUrl.toAbsoluteUrl()
                        )
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            Log.w("HomeRemoteDataSource", "Error fetching enrichment for $tipo $id", e)
            null
        }
    }
    /**
     * Returns the featured home content.
     */
    suspend fun fetchFeatured(): Result =
        when (val result = safeApiCall(errorHandler) { apiService.getHeroItems() }) {
            is Success -> Success((result.data as List<ContentItemDto>).map { dto -> dto.toHomeItem(dto.tipo ?: "pelicula") })
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Fetches the home sections from the server
     * and populates each section with real content from the API.
     *
     * Each section is loaded independently with its own try-catch,
     * so a failing section shows up empty while the rest still display normally.
     */
    suspend fun fetchHomeSections(): Result =
        when (val result = safeApiCall(errorHandler) { apiService.getInicioSecciones() }) {
            is Success -> {
                // The cast assumes getInicioSecciones returns SeccionesResponseDto. A null
                // secciones list gives an empty Success, not an error.
                val secciones = (result.data as SeccionesResponseDto).secciones
                if (secciones == null) {
                    Success(emptyList<SeccionInicioModel>())
                } else {
                    // Sections keep the server's order. map runs the suspend calls one after
                    // another, so loading time is the sum of all section fetches.
                    Success(secciones.map { dto ->
                        val contenido: List<HomeItemModel> = try {
                            // A failure inside one section is caught here, so only that section's
                            // contenido is empty and the outer Success is still returned.
                            fetchSectionItems(dto.tipo, dto.filtro, dto.limite)
                        } catch (e: Exception) {
                            Log.w("HomeRemoteDataSource", "Error cargando sección '${dto.tipo}'", e)
                            emptyList()
                        }
                        // The metadata is copied from the DTO whatever happened to the content.
                        // contenido is also empty for "continuar_viendo" and for unknown tipos.
                        SeccionInicioModel(dto.id, dto.tipo, dto.nombre, dto.filtro as Map<String, Any>?, dto.orden, contenido)
                    })
                }
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    /** Populates an empty section based on its type by fetching the corresponding content. */
    private suspend fun fetchSectionItems(tipo: String, filtro: Map<String, Any?>?, limite: Int): List<HomeItemModel> {
        // A limite of zero or below falls back to 20. For example, limite 0 gives 20, limite -3
        // gives 20 and limite 5 gives 5.
        val effectiveLimit = if (limite > 0) limite else 20
        return when (tipo) {
            "recientes" -> {
                val response = apiService.getInicioRecientes()
                // Enrichment runs after take, so only the kept items cause detail calls. With 30
                // recent items and a limit of 10, only 10 fetchEnrichment calls are made.
                enrichHomeItems(
                    response.items.orEmpty()
                        .map { it.toRecentItem() }
                        .take(effectiveLimit)
                )
            }
            "top10" -> {
                val response = apiService.getInicioTop10()
                // The rank comes from the position in the server list before take. With a limit of
                // 3, the items keep ranks 1, 2 and 3, and later items are dropped.
                enrichHomeItems(
                    response.items.orEmpty()
                        .mapIndexed { index, dto -> dto.toHomeItem(ranking = index + 1) }
                        .take(effectiveLimit)
                )
            }
            "peliculas" -> {
                // Only non-blank String entries under "excluir_generos" are kept. For example,
                // ["12", "", 7, "30"] becomes "12,30", and a list with nothing usable becomes
                // null.
                val excluirGeneros = joinExcludedGenres(filtro)
                // Same call shape as the "genero_pelicula" branch, but with no genre id and with
                // the excluded genres as the last argument. These results are not enriched.
                val response = apiService.getPeliculas(null, null, "anio", excluirGeneros)
                // take runs before map, so at most effectiveLimit DTOs are converted.
                response.peliculas.orEmpty().take(effectiveLimit).map { it.toHomeItem("pelicula") }
            }
            "series" -> {
                val excluirGeneros = joinExcludedGenres(filtro)
                val response = apiService.getSeries(null, null, "anio", excluirGeneros)
                response.series.orEmpty().take(effectiveLimit).map { it.toHomeItem("serie") }
            }
            "tv_en_vivo" -> {
                // Only a non-blank String under "seccion" is used. Otherwise canal is null, and
                // toChannelItem then maps every channel as a plain "canal".
                val canal = (filtro?.get("seccion") as? String)
                    ?.takeIf { it.isNotBlank() }
                val channels = fetchTvChannels(apiService, null, canal)
                // The channel list is shuffled on each load before the cap is applied. Channels
                // without an id are removed after take, so the section can hold fewer items than
                // the limit.
                channels.canales.orEmpty()
                    .shuffledCopy()
                    .take(effectiveLimit)
                    .mapNotNull { it.toChannelItem(canal) }
            }
            "radio_en_vivo" -> {
                // The radio section is also shuffled and capped first. Stations without an id are
                // then dropped by toRadioItem.
                val stations = apiService.getRadioEstaciones(null, null)
                stations.estaciones.orEmpty().shuffledCopy().take(effectiveLimit).mapNotNull { it.toRadioItem() }
            }
            "continuar_viendo" -> {
                // These sections have their own dedicated carousels (Continue Watching Movies/Series)
                emptyList<HomeItemModel>()
            }
            "musica" -> {
                // A null artistas list becomes empty. Artists without an id are skipped after the
                // cap, and a missing nombre becomes an empty title.
                val artistas = apiService.getMusicaArtistas().artistas ?: emptyList()
                artistas.shuffledCopy().take(effectiveLimit).mapNotNull { dto ->
                    dto.id?.let { id ->
                        HomeItemModel(
                            id = id, titulo = dto.nombre ?: "",
                            poster = dto.fotoUrl.toAbsoluteUrl(), tipo = "artista"
                        )
                    }
                }
            }
            "genero_pelicula" -> {
                // A missing or unusable genero_id gives null, and that null is sent as the genre
                // argument.
                val genreId = extractGenreId(filtro)
                val response = apiService.getPeliculas(genreId, null, "anio", null)
                response.peliculas.orEmpty().take(effectiveLimit).map { it.toHomeItem("pelicula") }
            }
            "genero_serie" -> {
                // The same genre extraction is used for series. These results are also taken
                // unenriched.
                val genreId = extractGenreId(filtro)
                val response = apiService.getSeries(genreId, null, "anio", null)
                response.series.orEmpty().take(effectiveLimit).map { it.toHomeItem("serie") }
            }
            else -> emptyList<HomeItemModel>()
        }
    }

    /** Fetches the live TV channels of one section.
     *  @param seccion "publico", "branodor", or "all". */
    suspend fun fetchLiveTvChannels(seccion: String): Result =
        when (val result = safeApiCall(errorHandler) {
            // "all" is sent as a null seccion. toChannelItem still gets the raw value, so only
            // "branodor" produces own-section items.
            apiService.getTvCanales(
                seccion = if (seccion == "all") null else seccion
            )
        }) {
            is Success -> Success((result.data as ChannelListResponseDto).canales.orEmpty().mapNotNull { it.toChannelItem(seccion) })
            is ErrorState -> result
            is DefaultState -> result
        }

    /** Fetches radio stations for browsing. */
    suspend fun fetchRadioStations(ciudad: String?): Result =
        when (val result = safeApiCall(errorHandler) {
            // Stations without an id are removed by the mapping below, so the list can be shorter
            // than the response.
            apiService.getRadioEstaciones()
        }) {
            is Success -> Success((result.data as RadioStationListResponseDto).estaciones.orEmpty().mapNotNull { it.toRadioItem() })
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Fetches movies for a specific genre.
     */
    suspend fun fetchMoviesByGenre(genreId: String): Result =
        when (val result = safeApiCall(errorHandler) {
            // Named arguments are used here, so any other ApiService parameters keep their
            // defaults.
            apiService.getPeliculas(generoId = genreId, orden = "anio")
        }) {
            is Success -> Success((result.data as PeliculasResponseDto).peliculas?.map { it.toHomeItem("pelicula") } ?: emptyList<HomeItemModel>())
            is ErrorState -> result
            is DefaultState -> result
        }

    /** Fetches series for a specific genre. */
    suspend fun fetchSeriesByGenre(genreId: String): Result =
        when (val result = safeApiCall(errorHandler) {
            // This matches fetchMoviesByGenre. A null series list becomes an empty Success.
            apiService.getSeries(generoId = genreId, orden = "anio")
        }) {
            is Success -> Success((result.data as SeriesResponseDto).series?.map { it.toHomeItem("serie") } ?: emptyList<HomeItemModel>())
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Searches for music by name query.
     *
     * Returns a flat list of [HomeItemModel] with the artists found, followed by the songs found.
     */
    suspend fun searchMusic(query: String): Result =
        when (val result = safeApiCall(errorHandler) { apiService.buscarMusica(query) }) {
            is Success -> {
                // resultados may be null, and then both lists below are empty.
                val results = (result.data as MusicaSearchResponseDto).resultados
                // An artist's poster prefers logoUrl over imagen. Entries without an id are
                // dropped, and a missing name becomes "Artista".
                val artistItems = results?.artistas.orEmpty().mapNotNull { dto ->
                    dto.id?.let { id ->
                        HomeItemModel(
                            id = id, titulo = dto.nombre ?: "Artista",
                            poster = (dto.logoUrl ?: dto.imagen).toAbsoluteUrl(),
                            tipo = "artista"
                        )
                    }
                }
                // Songs also carry artista and artistaId. Entries without an id are skipped, and a
                // missing name becomes "Canción".
                val cancionItems = results?.canciones.orEmpty().mapNotNull { dto ->
                    dto.id?.let { id ->
                        HomeItemModel(
                            id = id,
                            titulo = dto.nombre ?: "Canción",
                            poster = dto.portada.toAbsoluteUrl(),
                            tipo = "cancion",
                            artista = dto.artista,
                            artistaId = dto.artistaId
                        )
                    }
                }
                // All artists come first, then all songs, each list in response order.
                Success(artistItems + cancionItems)
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Written for the search (HomeViewModelSource.search): the movies, then the series, whose title holds [query]
     * (the lists' buscar filter).
     */
    suspend fun searchTitles(query: String): Result =
        when (val result = safeApiCall(errorHandler) { apiService.getPeliculas(buscar = query) to apiService.getSeries(buscar = query) }) {
            is Success -> {
                // Both requests run one after the other inside the same safeApiCall block. The
                // pair is only built once both have returned.
                val (peliculas, series) = result.data as Pair<*, *>
                // These bare casts narrow the destructured values to their DTO types so their
                // lists can be read. A payload of another type would throw ClassCastException.
                peliculas as PeliculasResponseDto
                series as SeriesResponseDto
                // Movies come first, then series, with no interleaving or ranking between the two.
                Success(peliculas.peliculas.orEmpty().map { it.toHomeItem("pelicula") } + series.series.orEmpty().map { it.toHomeItem("serie") })
            }
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Fetches the movies the user is currently watching.
     */
    suspend fun fetchContinueWatchingMovies(): Result =
        when (val result = safeApiCall(errorHandler) { apiService.getPeliculasEnProgreso() }) {
            is Success -> Success(
                enrichContinueWatching(
                    (result.data as ContentProgressResponseDto).data?.map { it.toContinueWatchingModel("pelicula") } ?: emptyList()
                )
            )
            is ErrorState -> result
            is DefaultState -> result
        }

    /**
     * Fetches the series the user is currently watching. It mirrors the movie version but tags
     * items "serie", and fetchEnrichment uses that tag to pick the series detail endpoint.
     */
    suspend fun fetchContinueWatchingSeries(): Result =
        when (val result = safeApiCall(errorHandler) { apiService.getSeriesEnProgreso() }) {
            is Success -> Success(
                enrichContinueWatching(
                    (result.data as ContentProgressResponseDto).data?.map { it.toContinueWatchingModel("serie") } ?: emptyList()
                )
            )
            is ErrorState -> result
            is DefaultState -> result
        }

    // ── Private helpers ───────────────────────────────────────────────────────

    /** Fills in missing synopsis, backdrop and logo from the detail endpoints, in parallel. */
    private suspend fun enrichHomeItems(items: List<HomeItemModel>): List<HomeItemModel> = coroutineScope {
        // Each item gets its own async child in this coroutineScope. awaitAll returns the results
        // in input order, and the scope only finishes after every child is done.
        items.map { item ->
            async {
                // If there is no enrichment (an unsupported tipo, a missing detail or a caught
                // failure), the item is returned as it was.
                val extra = fetchEnrichment(item.id, item.tipo) ?: return@async item
                // Values already on the item win. For example, an item with a sinopsis but no
                // backdropUrl keeps its sinopsis and only takes the detail's backdrop.
                item.copy(
                    sinopsis = item.sinopsis ?: extra.sinopsis,
                    backdropUrl = item.backdropUrl ?: extra.backdropUrl,
                    logoUrl = item.logoUrl ?: extra.logoUrl
                )
            }
        }.awaitAll()
    }

    /** Fills in missing synopsis, backdrop and logo from the detail endpoints, in parallel. */
    private suspend fun enrichContinueWatching(items: List<ContinueWatchingModel>): List<ContinueWatchingModel> =
        coroutineScope {
            items.map { item ->
                async {
                    // This lookup uses contentId, which is an empty string when the progress DTO
                    // had no id.
                    val extra = fetchEnrichment(item.contentId, item.tipo) ?: return@async item
                    item.copy(
                        sinopsis = item.sinopsis ?: extra.sinopsis,
                        backdropUrl = item.backdropUrl ?: extra.backdropUrl,
                        logoUrl = item.logoUrl ?: extra.logoUrl
                    )
                }
            }.awaitAll()
        }

    /**
     * The mappers are extension functions in a private companion object, so only this class can
     * use them.
     */
    private companion object {
        fun ContentProgressItemDto.toContinueWatchingModel(tipo: String): ContinueWatchingModel {
            // A null id becomes "", and null progreso and duracion become 0. A vistoEn that
            // parseDateToMillis cannot read also gives 0.
            return ContinueWatchingModel(
                contentId = id ?: "",
                titulo = displayTitle(titulo ?: ""),
                poster = poster.toAbsoluteUrl(),
                banner = bannerUrl.toAbsoluteUrl(),
                backdropUrl = backdropUrl.toAbsoluteUrl(),
                logoUrl = logoUrl.toAbsoluteUrl(),
                progreso = progreso ?: 0L,
                duracion = duracion ?: 0L,
                vistoEnMs = parseDateToMillis(vistoEn) ?: 0L,
                tipo = tipo,
                sinopsis = sinopsis,
                puntuacion = puntuacion,
                anio = anio
            )
        }

        // ── Reusable extension functions ────────────────────────────────────────

        fun ContentItemDto.toHomeItem(tipoDefault: String): HomeItemModel = HomeItemModel(
            id = id ?: "",
            titulo = displayTitle(titulo ?: nombre ?: ""),
            poster = (posterUrl ?: poster ?: imagen).toAbsoluteUrl(),
            tipo = tipo ?: tipoDefault,
            anio = anio,
            banner = bannerUrl.toAbsoluteUrl(),
            bannerBase = bannerBaseUrl.toAbsoluteUrl(),
            backdropUrl = backdropUrl.toAbsoluteUrl(),
            sinopsis = sinopsis,
            logoUrl = logoUrl.toAbsoluteUrl(),
            puntuacion = puntuacion,
            premium = premium,
            mixto = mixto,
            free = free
        )

        /** Maps a recent release, labelled as a new season or a new movie. */
        fun Top10ItemDto.toRecentItem(): HomeItemModel = HomeItemModel(
            id = id ?: "",
            titulo = displayTitle(titulo ?: ""),
            poster = posterUrl.toAbsoluteUrl(),
            tipo = tipo ?: "pelicula",
            anio = anio,
            banner = bannerUrl.toAbsoluteUrl(),
            bannerBase = bannerBaseUrl.toAbsoluteUrl(),
            backdropUrl = backdropUrl.toAbsoluteUrl(),
            sinopsis = sinopsis,
            badge = if (tipo == "serie") "Nueva Temporada" else "Película Nueva",
            logoUrl = logoUrl.toAbsoluteUrl(),
            puntuacion = puntuacion,
            premium = premium,
            mixto = mixto,
            free = free
        )

        /**
         * This is the same as toRecentItem except that it sets rank and has no badge. premium,
         * mixto and free are not passed, so they take HomeItemModel's defaults.
         */
        fun Top10ItemDto.toHomeItem(ranking: Int): HomeItemModel = HomeItemModel(
            id = id ?: "",
            titulo = displayTitle(titulo ?: ""),
            poster = posterUrl.toAbsoluteUrl(),
            tipo = tipo ?: "pelicula",
            anio = anio,
            banner = bannerUrl.toAbsoluteUrl(),
            bannerBase = bannerBaseUrl.toAbsoluteUrl(),
            backdropUrl = backdropUrl.toAbsoluteUrl(),
            sinopsis = sinopsis,
            rank = ranking,
            logoUrl = logoUrl.toAbsoluteUrl(),
            puntuacion = puntuacion
        )

        fun ChannelDto.toChannelItem(canalFiltroDefault: String?): HomeItemModel? {
            // A channel without an id maps to null, which callers remove with mapNotNull.
            val channelId = id ?: return null
            // Only the exact filter "branodor" counts as the own section. There the poster is
            // preferred over logoUrl, and backdrop, logo and puntuacion are kept. For any other
            // value those three are null.
            val isOwnSection = (canalFiltroDefault == "branodor")
            // For example, with the "branodor" filter and a null poster, the poster falls back to
            // logoUrl. A blank descripcion becomes a null sinopsis.
            return HomeItemModel(
                id = channelId,
                titulo = nombre ?: "",
                poster = ((if (isOwnSection) poster else null) ?: logoUrl).toAbsoluteUrl(),
                tipo = if (isOwnSection) "canal_branodor" else "canal",
                banner = banner.toAbsoluteUrl(),
                backdropUrl = if (isOwnSection) backdrop.toAbsoluteUrl() else null,
                sinopsis = descripcion?.takeIf { it.isNotBlank() },
                logoUrl = if (isOwnSection) logo.toAbsoluteUrl() else null,
                puntuacion = if (isOwnSection) puntuacion else null,
                free = free ?: false,
                gratis = gratis ?: false
            )
        }

        fun RadioStationDto.toRadioItem(): HomeItemModel? {
            // A station without an id maps to null and is dropped by the callers' mapNotNull.
            val stationId = id ?: return null
            // Stations always get tipo "radio", which fetchEnrichment does not handle, so radio
            // items are never enriched.
            return HomeItemModel(
                id = stationId,
                titulo = nombre ?: "",
                poster = logoUrl.toAbsoluteUrl(),
                tipo = "radio",
                banner = banner.toAbsoluteUrl(),
                sinopsis = descripcion?.takeIf { it.isNotBlank() },
                free = free ?: false,
                gratis = gratis ?: false
            )
        }

        /**
         * Joins the non-blank String genre IDs under "excluir_generos" into a
         * comma-separated string. Returns null if the filtro is null, the key is
         * missing, or the result is blank.
         */
        fun joinExcludedGenres(filtro: Map<String, Any?>?): String? = filtro?.get("excluir_generos")
            ?.let { it as? List<*> }
            ?.mapNotNull {
                (it as? String)?.takeIf { s -> s.isNotBlank() }
            }
            ?.joinToString(",")
            ?.takeIf { it.isNotBlank() }

        /**
         * Extracts a genre ID from a filter map and converts it to its String value.
         * Handles both `String` and `Number` values.
         */
        fun extractGenreId(filtro: Map<String, Any?>?): String? {
            // genero_id may come as a String or as a Number. A Number is truncated by toLong, so
            // both 12.0 and 12.7 become "12".
            val raw = filtro?.get("genero_id")
            // A blank String and any other type, including a missing key, give null.
            return when (raw) {
                is String -> raw.takeIf { it.isNotBlank() }
                is Number -> raw.toLong().toString()
                else -> null
            }
        }
    }
}
