/*
 * Declares the backend HTTP contract as suspend functions that Retrofit turns into a client,
 * grouped by area: auth and session, series and movie browsing with playback progress, profiles,
 * live channels, music, radio, rewards and payments, suggestions, and account administration. Each
 * method binds one verb to one relative path, which Retrofit resolves against the base URL given
 * where the interface is built, filling {placeholders} from @Path arguments and decoding bodies
 * into the named DTOs through the registered converter. Methods that return a DTO throw
 * HttpException on a non-2xx status, while methods that return Response<ResponseBody> hand back
 * every status, so the caller must check isSuccessful and close the body. The interface holds no
 * state; only actualizarPerfil and seleccionarPerfil take an Authorization value as an argument.
 */
package com.branodor.core.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import com.branodor.core.network.api.dto.auth.GenericResponseDto
import com.branodor.core.network.api.dto.auth.LoginRequestDto
import com.branodor.core.network.api.dto.auth.LoginResponseDto
import com.branodor.core.network.api.dto.auth.RegisterFreeRequestDto

/**
 * Retrofit interface for all backend endpoints.
 */
interface ApiService {

    // =====================================================================
    //  Auth
    // =====================================================================

    /**
     * Authenticate the user.
     */
    @POST("login")
    suspend fun login(@Body body: LoginRequestDto): LoginResponseDto

    /**
     * Destroy the current session.
     */
    @POST("logout")
    suspend fun logout(): GenericResponseDto

    /**
     * Verify that the current session is still valid.
     */
    @GET("verificar-sesion")
    suspend fun verificarSesion(): LoginResponseDto

    /**
     * Takes no arguments and decodes the reply into VersionDto; since it returns a DTO, a non-2xx
     * status surfaces as an HttpException thrown from the suspend call rather than as a value.
     */
    @GET("version")
    suspend fun getVersion(): com.branodor.core.network.api.dto.config.VersionDto

    /**
     * Uses DELETE on the same sesion/heartbeat path that sendHeartbeat POSTs to, so only the verb
     * tells the two calls apart. The raw Response means a failed status does not throw, and the
     * caller owns closing the body.
     */
    @DELETE("sesion/heartbeat")
    suspend fun endHeartbeat(): retrofit2.Response<okhttp3.ResponseBody>

    /** Crea la cuenta FREE nueva. */
    @POST("registro-free")
    suspend fun registroFree(@Body body: RegisterFreeRequestDto): LoginResponseDto

    /**
     * Takes no arguments and decodes the reply into FreeConfigResponseDto; an error status throws
     * HttpException.
     */
    @GET("free/config")
    suspend fun getFreeConfig(): com.branodor.core.network.api.dto.free.FreeConfigResponseDto

    // =====================================================================
    //  Uptime
    // =====================================================================

    /** Health check del backend; no asume shape de la respuesta. */
    @GET("health")
    suspend fun getHealth(): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Takes no arguments and decodes the reply into SoporteDto; an error status throws
     * HttpException.
     */
    @GET("soporte")
    suspend fun getSoporte(): com.branodor.core.network.api.dto.config.SoporteDto

    // =====================================================================
    //  Home / Inicio
    // =====================================================================

    @GET("inicio/secciones")
    suspend fun getInicioSecciones(): com.branodor.core.network.api.dto.home.SeccionesResponseDto

    /**
     * Shares Top10ResponseDto with getInicioRecientes, so both endpoints must return the same JSON
     * shape for the converter to decode either.
     */
    @GET("inicio/top10")
    suspend fun getInicioTop10(): com.branodor.core.network.api.dto.home.Top10ResponseDto

    /**
     * Decodes into Top10ResponseDto even though the path is recientes, so this reply must match
     * the top10 shape.
     */
    @GET("inicio/recientes")
    suspend fun getInicioRecientes(): com.branodor.core.network.api.dto.home.Top10ResponseDto

    /**
     * Returns a bare List, so the reply's JSON root must be an array; an object wrapping the list
     * would fail to decode and throw.
     */
    @GET("config/hero-items")
    suspend fun getHeroItems(): List<com.branodor.core.network.api.dto.home.ContentItemDto>

    /**
     * Shares ContentProgressResponseDto with getPeliculasEnProgreso, so one type carries
     * in-progress items for both series and movies.
     */
    @GET("series/en-progreso")
    suspend fun getSeriesEnProgreso(): com.branodor.core.network.api.dto.home.ContentProgressResponseDto

    /**
     * Decodes into the same ContentProgressResponseDto as the series variant.
     */
    @GET("peliculas/en-progreso")
    suspend fun getPeliculasEnProgreso(): com.branodor.core.network.api.dto.home.ContentProgressResponseDto

    /**
     * Retrofit drops a query parameter whose value is null, so an unfiltered list sends none.
     */
    @GET("series")
    suspend fun getSeries(
        @Query("genero_id") generoId: String? = null,
        @Query("buscar") buscar: String? = null,
        @Query("orden") orden: String? = null,
        @Query("excluir_generos") excluirGeneros: String? = null,
    ): com.branodor.core.network.api.dto.home.SeriesResponseDto

    /**
     * Decodes into SeriesResponseDto, the same type getSeries returns, so favourites and the
     * filtered list have one shape. The literal path series/favoritos is the URL getSerie would
     * also build for the id "favoritos".
     */
    @GET("series/favoritos")
    suspend fun getSeriesFavoritos(): com.branodor.core.network.api.dto.home.SeriesResponseDto

    /**
     * Takes no arguments and returns the genre list for series as SerieGenresResponseDto.
     */
    @GET("series/generos")
    suspend fun getSeriesGeneros(): com.branodor.core.network.api.dto.series.SerieGenresResponseDto

    @GET("series/{id}")
    suspend fun getSerie(@Path("id") id: String): com.branodor.core.network.api.dto.series.SerieDetailResponseDto

    /**
     * Takes only the series id and returns a list DTO, so it carries progress for the series as a
     * whole rather than for one episode.
     */
    @GET("series/{id}/progreso")
    suspend fun getSerieProgreso(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.series.SerieProgresoListResponseDto

    /**
     * Returns a raw Response, unlike the movie, channel and radio toggles, which decode
     * GenericResponseDto. A failed status here therefore does not throw.
     */
    @POST("series/{id}/favorito")
    suspend fun toggleSerieFavorito(@Path("id") id: String): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Int path arguments are inserted with toString. For example, serieId "abc", temporada 2 and
     * episodio 5 give series/abc/temporadas/2/episodios/5/progreso.
     */
    @GET("series/{id}/temporadas/{t}/episodios/{e}/progreso")
    suspend fun getEpisodioProgreso(
        @Path("id") serieId: String,
        @Path("t") temporada: Int,
        @Path("e") episodio: Int,
    ): com.branodor.core.network.api.dto.series.EpisodioProgresoResponseDto

    /**
     * Uses the same route prefix as the episode progress call, with a resoluciones suffix, and
     * decodes into ResolucionesResponseDto, the type getPeliculaResoluciones also uses.
     */
    @GET("series/{id}/temporadas/{t}/episodios/{e}/resoluciones")
    suspend fun getEpisodioResoluciones(
        @Path("id") serieId: String,
        @Path("t") temporada: Int,
        @Path("e") episodio: Int,
    ): com.branodor.core.network.api.dto.media.ResolucionesResponseDto

    /**
     * Uses the same episode route with a subtitulos suffix and shares SubtitulosResponseDto with
     * getPeliculaSubtitulos.
     */
    @GET("series/{id}/temporadas/{t}/episodios/{e}/subtitulos")
    suspend fun getEpisodioSubtitulos(
        @Path("id") serieId: String,
        @Path("t") temporada: Int,
        @Path("e") episodio: Int,
    ): com.branodor.core.network.api.dto.media.SubtitulosResponseDto

    /**
     * POSTs to the exact path that getEpisodioProgreso reads, sending ProgresoEpisodioRequestDto
     * serialized by the converter. The raw Response leaves checking the status to the caller.
     */
    @POST("series/{id}/temporadas/{t}/episodios/{e}/progreso")
    suspend fun saveEpisodioProgreso(
        @Path("id") serieId: String,
        @Path("t") temporada: Int,
        @Path("e") episodio: Int,
        @Body body: com.branodor.core.network.api.dto.session.ProgresoEpisodioRequestDto,
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * Takes the same four optional filters as getSeries; with every argument left null, no query
     * is sent and the request goes to plain peliculas.
     */
    @GET("peliculas")
    suspend fun getPeliculas(
        @Query("genero_id") generoId: String? = null,
        @Query("buscar") buscar: String? = null,
        @Query("orden") orden: String? = null,
        @Query("excluir_generos") excluirGeneros: String? = null,
    ): com.branodor.core.network.api.dto.home.PeliculasResponseDto

    /**
     * Decodes into PeliculasResponseDto, the same type as getPeliculas and getPeliculasTop10.
     */
    @GET("peliculas/favoritos")
    suspend fun getPeliculasFavoritos(): com.branodor.core.network.api.dto.home.PeliculasResponseDto

    /**
     * Returns PeliculasResponseDto rather than the Top10ResponseDto used by inicio/top10, so the
     * two top-ten replies have different shapes.
     */
    @GET("peliculas/top10")
    suspend fun getPeliculasTop10(): com.branodor.core.network.api.dto.home.PeliculasResponseDto

    /**
     * Takes no arguments and returns the movie genres as MovieGenresResponseDto.
     */
    @GET("peliculas/generos")
    suspend fun getPeliculasGeneros(): com.branodor.core.network.api.dto.movies.MovieGenresResponseDto

    /**
     * The id is encoded as one path segment. Passing a literal such as "top10" or "favoritos"
     * builds the same URL as the dedicated list methods above.
     */
    @GET("peliculas/{id}")
    suspend fun getPelicula(@Path("id") id: String): com.branodor.core.network.api.dto.movies.MovieDetailResponseDto

    /**
     * Returns MovieProgressResponseDto for one movie id; the series counterpart returns a list
     * type instead.
     */
    @GET("peliculas/{id}/progreso")
    suspend fun getPeliculaProgreso(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.movies.MovieProgressResponseDto

    /**
     * Decodes GenericResponseDto, so an error status throws, unlike toggleSerieFavorito.
     */
    @POST("peliculas/{id}/favorito")
    suspend fun togglePeliculaFavorito(@Path("id") id: String): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Shares ResolucionesResponseDto with the episode variant, so both kinds of media return
     * resolutions in one shape.
     */
    @GET("peliculas/{id}/resoluciones")
    suspend fun getPeliculaResoluciones(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.media.ResolucionesResponseDto

    /**
     * Shares SubtitulosResponseDto with getEpisodioSubtitulos.
     */
    @GET("peliculas/{id}/subtitulos")
    suspend fun getPeliculaSubtitulos(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.media.SubtitulosResponseDto

    /**
     * Sends ProgresoRequestDto, a different body type from the episode save, to the path that
     * getPeliculaProgreso reads. The raw Response does not throw on failure.
     */
    @POST("peliculas/{id}/progreso")
    suspend fun savePeliculaProgreso(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.session.ProgresoRequestDto,
    ): retrofit2.Response<okhttp3.ResponseBody>

    // =====================================================================
    //  Perfiles
    //  selección = POST seleccionar, EDITAR = PUT.
    // =====================================================================

    @GET("perfiles")
    suspend fun getPerfiles(): com.branodor.core.network.api.dto.auth.PerfilesResponseDto

    /**
     * Returns PerfilesResponseDto, the same type as getPerfiles, so the reply after creating a
     * profile has the list's shape.
     */
    @POST("perfiles")
    suspend fun crearPerfil(
        @Body body: com.branodor.core.network.api.dto.auth.CreatePerfilRequestDto,
    ): com.branodor.core.network.api.dto.auth.PerfilesResponseDto

    @PUT("perfiles/{id}")
    suspend fun actualizarPerfil(
        @Path("id") id: String,
        @Header("Authorization") authorization: String,
        @Body body: com.branodor.core.network.api.dto.auth.UpdatePerfilRequestDto,
    ): com.branodor.core.network.api.dto.auth.PerfilesResponseDto

    /**
     * Sends DELETE with only the id in the path and no body, and decodes GenericResponseDto.
     */
    @DELETE("perfiles/{id}")
    suspend fun eliminarPerfil(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Sends ChangePinRequestDto and returns a raw Response, so a rejected PIN change shows up as a
     * status code rather than an exception.
     */
    @POST("perfiles/{id}/cambiar-pin")
    suspend fun cambiarPin(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.auth.ChangePinRequestDto,
    ): retrofit2.Response<okhttp3.ResponseBody>

    // =====================================================================
    //  Avatares
    // =====================================================================

    @GET("avatares")
    suspend fun getAvatares(): com.branodor.core.network.api.dto.auth.AvatarListResponseDto

    /**
     * POSTs to perfiles/{id}/seleccionar with an explicit Authorization argument, like
     * actualizarPerfil, and returns PerfilesResponseDto.
     */
    @POST("perfiles/{id}/seleccionar")
    suspend fun seleccionarPerfil(
        @Path("id") id: String,
        @Header("Authorization") authorization: String,
        @Body body: com.branodor.core.network.api.dto.auth.SelectPerfilRequestDto,
    ): com.branodor.core.network.api.dto.auth.PerfilesResponseDto

    // =====================================================================
    //  Sesión / heartbeat / progreso
    // =====================================================================

    @POST("sesion/heartbeat")
    suspend fun sendHeartbeat(
        @Body body: com.branodor.core.network.api.dto.session.HeartbeatRequestDto,
    ): retrofit2.Response<okhttp3.ResponseBody>

    @POST("sesion/forzar-cierre")
    suspend fun forzarCierreOtrasSesiones(): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * POST /diagnostico/reproductor — diagnóstico de fuentes rotas del reproductor.
     */
    @POST("diagnostico/reproductor")
    suspend fun enviarDiagnostico(
        @Body body: com.branodor.core.network.api.dto.diagnostico.DiagnosticoRequestDto,
    ): retrofit2.Response<okhttp3.ResponseBody>

    // =====================================================================
    //  TV en vivo
    // =====================================================================

    @GET("tvenvivo/canales")
    suspend fun getTvCanales(
        @Query("buscar") buscar: String? = null,
        @Query("pais") pais: String? = null,
        @Query("seccion") seccion: String? = null,
        @Query("categoria") categoria: String? = null,
    ): com.branodor.core.network.api.dto.live_tv.ChannelListResponseDto

    /**
     * Takes no arguments and returns all live-TV categories as CategoriaListResponseDto.
     */
    @GET("tvenvivo/categorias")
    suspend fun getTvCategorias(): com.branodor.core.network.api.dto.live_tv.CategoriaListResponseDto

    /**
     * Decodes GenericResponseDto from a body-less POST on the channel's favorito path; an error
     * status throws.
     */
    @POST("tvenvivo/canales/{id}/favorito")
    suspend fun toggleTvFavorito(@Path("id") id: String): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Returns ChannelListResponseDto, the same type as getTvCanales, so favourites and the
     * filtered list share a shape.
     */
    @GET("tvenvivo/favoritos")
    suspend fun getTvFavoritos(): com.branodor.core.network.api.dto.live_tv.ChannelListResponseDto

    // =====================================================================
    //  Música
    // =====================================================================

    @GET("musica/artistas")
    suspend fun getMusicaArtistas(): com.branodor.core.network.api.dto.music.ArtistListResponseDto

    /**
     * The literal mas-escuchados segment is also the URL getMusicaArtista would build for that id;
     * both return artist data but as different DTOs.
     */
    @GET("musica/artistas/mas-escuchados")
    suspend fun getMusicaArtistasMasEscuchados(): com.branodor.core.network.api.dto.music.ArtistListResponseDto

    /**
     * Takes no arguments and returns the music genres as MusicGenresResponseDto.
     */
    @GET("musica/generos")
    suspend fun getMusicaGeneros(): com.branodor.core.network.api.dto.music.MusicGenresResponseDto

    /**
     * Returns one artist as ArtistDetailResponseDto; the id is URL-encoded into a single segment.
     */
    @GET("musica/artistas/{id}")
    suspend fun getMusicaArtista(@Path("id") id: String): com.branodor.core.network.api.dto.music.ArtistDetailResponseDto

    /**
     * Returns the songs for one artist id as SongListResponseDto.
     */
    @GET("musica/artistas/{id}/canciones")
    suspend fun getMusicaArtistaCanciones(@Path("id") id: String): com.branodor.core.network.api.dto.music.SongListResponseDto

    /**
     * tipo is nullable but has no default, so every caller passes it explicitly. Passing null
     * drops the query and requests the unfiltered musica/favoritos.
     */
    @GET("musica/favoritos")
    suspend fun getMusicaFavoritos(@Query("tipo") tipo: String?): com.branodor.core.network.api.dto.music.MusicFavoritesResponseDto

    /**
     * Adds a favourite by sending AddMusicFavoriteRequestDto to the same path that
     * getMusicaFavoritos reads.
     */
    @POST("musica/favoritos")
    suspend fun agregarMusicaFavorito(@Body body: com.branodor.core.network.api.dto.music.AddMusicFavoriteRequestDto): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Removes a favourite by path alone. For example, tipo "x" and itemId "7" give DELETE
     * musica/favoritos/x/7.
     */
    @DELETE("musica/favoritos/{tipo}/{itemId}")
    suspend fun quitarMusicaFavorito(
        @Path("tipo") tipo: String,
        @Path("itemId") itemId: String,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * The query is non-null and percent-encoded by Retrofit. The reply decodes into
     * MusicaSearchResponseDto from the home DTO package.
     */
    @GET("musica/buscar")
    suspend fun buscarMusica(@Query("q") query: String): com.branodor.core.network.api.dto.home.MusicaSearchResponseDto

    /**
     * Lists playlists; creation POSTs to the same path.
     */
    @GET("musica/playlists")
    suspend fun getMusicaPlaylists(): com.branodor.core.network.api.dto.music.PlaylistListResponseDto

    /**
     * Returns only GenericResponseDto, so the new playlist's data is not decoded from this reply.
     */
    @POST("musica/playlists")
    suspend fun crearMusicaPlaylist(@Body body: com.branodor.core.network.api.dto.music.CreatePlaylistRequestDto): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Returns one playlist as PlaylistDetailResponseDto; the PUT and DELETE calls below share this
     * path.
     */
    @GET("musica/playlists/{id}")
    suspend fun getMusicaPlaylist(@Path("id") id: String): com.branodor.core.network.api.dto.music.PlaylistDetailResponseDto

    /**
     * Replaces playlist fields with UpdatePlaylistRequestDto via PUT on the detail path.
     */
    @PUT("musica/playlists/{id}")
    suspend fun actualizarMusicaPlaylist(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.music.UpdatePlaylistRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Sends DELETE on the playlist detail path with no body.
     */
    @DELETE("musica/playlists/{id}")
    suspend fun eliminarMusicaPlaylist(@Path("id") id: String): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Sends the song in AddSongToPlaylistRequestDto to the playlist's canciones path.
     */
    @POST("musica/playlists/{id}/canciones")
    suspend fun agregarCancionPlaylist(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.music.AddSongToPlaylistRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Removes a song by path alone. For example, id "p1" and cancionId "s9" give
     * musica/playlists/p1/canciones/s9.
     */
    @DELETE("musica/playlists/{id}/canciones/{cancionId}")
    suspend fun quitarCancionPlaylist(
        @Path("id") id: String,
        @Path("cancionId") cancionId: String,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    // =====================================================================
    //  Radio
    // =====================================================================

    @GET("radio/estaciones")
    suspend fun getRadioEstaciones(
        @Query("categoria") categoria: String? = null,
        @Query("buscar") buscar: String? = null,
    ): com.branodor.core.network.api.dto.radio.RadioStationListResponseDto

    /**
     * Takes no arguments and returns the radio categories as RadioCategoriaListResponseDto.
     */
    @GET("radio/categorias")
    suspend fun getRadioCategorias(): com.branodor.core.network.api.dto.radio.RadioCategoriaListResponseDto

    /**
     * Returns RadioStationListResponseDto, the same type as getRadioEstaciones.
     */
    @GET("radio/favoritos")
    suspend fun getRadioFavoritos(): com.branodor.core.network.api.dto.radio.RadioStationListResponseDto

    /**
     * Toggles a station favourite with a body-less POST and decodes GenericResponseDto, so an
     * error status throws.
     */
    @POST("radio/estaciones/{id}/favorito")
    suspend fun toggleRadioFavorito(@Path("id") id: String): com.branodor.core.network.api.dto.auth.GenericResponseDto

    // =====================================================================
    //  Recompensas / cobros del revendedor + referidos
    // =====================================================================

    @GET("recompensas")
    suspend fun getRecompensas(): com.branodor.core.network.api.dto.recompensas.RecompensasResponseDto

    /**
     * Takes no arguments and returns GuiaRecompensasResponseDto.
     */
    @GET("recompensas/guia")
    suspend fun getGuiaRecompensas(): com.branodor.core.network.api.dto.recompensas.GuiaRecompensasResponseDto

    /**
     * Sends UnirseRequestDto and decodes GenericResponseDto.
     */
    @POST("recompensas/unirse")
    suspend fun unirseRecompensas(
        @Body body: com.branodor.core.network.api.dto.recompensas.UnirseRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Sends a CodigoRequestDto to recompensas/referido.
     */
    @POST("recompensas/referido")
    suspend fun ponerReferido(
        @Body body: com.branodor.core.network.api.dto.recompensas.CodigoRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Sends CobroRequestDto to recompensas/cobros and decodes GenericResponseDto.
     */
    @POST("recompensas/cobros")
    suspend fun solicitarCobro(
        @Body body: com.branodor.core.network.api.dto.recompensas.CobroRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Decodes into SaldoRevendedorResponseDto from the recompensas package, even though the path
     * sits under revendedor.
     */
    @GET("revendedor/saldo")
    suspend fun getSaldoRevendedor(): com.branodor.core.network.api.dto.recompensas.SaldoRevendedorResponseDto

    /**
     * Reads the value that setRevendedorWhatsapp writes on the same path.
     */
    @GET("revendedor/whatsapp")
    suspend fun getRevendedorWhatsapp(): com.branodor.core.network.api.dto.revendedor.RevendedorWhatsappResponseDto

    /**
     * Uses PUT on the path that getRevendedorWhatsapp reads, sending RevendedorWhatsappRequestDto.
     */
    @PUT("revendedor/whatsapp")
    suspend fun setRevendedorWhatsapp(
        @Body body: com.branodor.core.network.api.dto.revendedor.RevendedorWhatsappRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /** Pago por Yape — multipart: 3 campos de texto + la captura como parte. */
    @Multipart
    @POST("pagos/yape")
    suspend fun enviarPagoYape(
        @Part("plan") plan: okhttp3.RequestBody,
        @Part("descuento_soles") descuentoSoles: okhttp3.RequestBody,
        @Part("numero_operacion") numeroOperacion: okhttp3.RequestBody?,
        @Part captura: okhttp3.MultipartBody.Part?,
    ): com.branodor.core.network.api.dto.recompensas.PagoYapeResponseDto

    /**
     * Uses GET on the same pagos/yape path as the multipart POST above, decoding
     * PagoInfoResponseDto instead of PagoYapeResponseDto.
     */
    @GET("pagos/yape")
    suspend fun getPagoYape(): com.branodor.core.network.api.dto.recompensas.PagoInfoResponseDto

    /**
     * Sends SolesRequestDto with POST to recompensas/canje-revendedor; anularCanje uses DELETE on
     * this same path.
     */
    @POST("recompensas/canje-revendedor")
    suspend fun reservarCanje(
        @Body body: com.branodor.core.network.api.dto.recompensas.SolesRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Carries no id or body, so the DELETE addresses the canje-revendedor path as a whole.
     */
    @DELETE("recompensas/canje-revendedor")
    suspend fun anularCanje(): com.branodor.core.network.api.dto.auth.GenericResponseDto


    // =====================================================================
    //  Sugerencias revendedor ↔ admin
    // =====================================================================

    /** Bandeja de sugerencias del revendedor. */
    @GET("revendedor/sugerencias")
    suspend fun getRevendedorSugerencias(): com.branodor.core.network.api.dto.sugerencias.SugerenciasBandejaResponseDto

    /**
     * Sends ResponderSugerenciaRequestDto to the responder path of one suggestion id.
     */
    @POST("revendedor/sugerencias/{id}/responder")
    suspend fun responderRevendedorSugerencia(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.sugerencias.ResponderSugerenciaRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Shares SugerenciasNoLeidosResponseDto with the admin and user unread-count calls.
     */
    @GET("revendedor/sugerencias/no-leidos")
    suspend fun getRevendedorSugerenciasNoLeidos(): com.branodor.core.network.api.dto.sugerencias.SugerenciasNoLeidosResponseDto

    /**
     * Uses the admin prefix but decodes the same unread-count DTO as the revendedor and user
     * variants.
     */
    @GET("admin/sugerencias/no-leidos")
    suspend fun getAdminSugerenciasNoLeidos(): com.branodor.core.network.api.dto.sugerencias.SugerenciasNoLeidosResponseDto

    /**
     * Returns SugerenciasHiloResponseDto, the same type getSugerenciasHilo returns without an id.
     * The literal no-leidos path above equals the URL for the id "no-leidos".
     */
    @GET("revendedor/sugerencias/{id}")
    suspend fun getRevendedorSugerenciaHilo(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.sugerencias.SugerenciasHiloResponseDto

    /**
     * Takes no id, unlike the revendedor thread call, yet returns the same
     * SugerenciasHiloResponseDto.
     */
    @GET("sugerencias")
    suspend fun getSugerenciasHilo(): com.branodor.core.network.api.dto.sugerencias.SugerenciasHiloResponseDto

    /**
     * Uses the unprefixed sugerencias path and shares the unread-count DTO with the prefixed
     * variants.
     */
    @GET("sugerencias/no-leidos")
    suspend fun getSugerenciasNoLeidos(): com.branodor.core.network.api.dto.sugerencias.SugerenciasNoLeidosResponseDto

    /**
     * POSTs EnviarSugerenciaRequestDto to the same sugerencias path that getSugerenciasHilo reads.
     */
    @POST("sugerencias")
    suspend fun enviarSugerencia(
        @Body body: com.branodor.core.network.api.dto.sugerencias.EnviarSugerenciaRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    // =====================================================================
    //  Cuentas DGO (admin)
    // =====================================================================

    @GET("admin/dgo/accounts")
    suspend fun listarDgoAccounts(): com.branodor.core.network.api.dto.admin.DgoAccountsResponseDto

    /** Dispara el refresh de tokens de la cuenta. */
    @POST("admin/dgo/accounts/{id}/refresh-tokens")
    suspend fun refreshDgoAccount(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.admin.DgoRefreshResponseDto

    // =====================================================================
    //  Alta de cuentas + créditos/planes del revendedor
    // =====================================================================

    @POST("admin/cuentas/vip")
    suspend fun crearVip(
        @Body body: com.branodor.core.network.api.dto.admin.CrearVipRequestDto,
    ): com.branodor.core.network.api.dto.admin.CrearVipResponseDto

    /**
     * Lists accounts as RevendedorCuentasResponseDto; crearRevendedorCuenta POSTs to this same
     * path.
     */
    @GET("revendedor/cuentas")
    suspend fun getRevendedorCuentas(): com.branodor.core.network.api.dto.revendedor.RevendedorCuentasResponseDto

    /**
     * Returns the created account as RevendedorCuentaResponseDto, the type renovar and
     * activar-plan also return.
     */
    @POST("revendedor/cuentas")
    suspend fun crearRevendedorCuenta(
        @Body body: com.branodor.core.network.api.dto.revendedor.CrearCuentaRevendedorRequestDto,
    ): com.branodor.core.network.api.dto.revendedor.RevendedorCuentaResponseDto

    /** Sesiones activas de las cuentas del revendedor. */
    @GET("revendedor/sesiones")
    suspend fun getRevendedorSesiones(): com.branodor.core.network.api.dto.revendedor.RevendedorSesionesResponseDto

    /**
     * Uses a clienteId path argument and a body-less POST, and decodes GenericResponseDto.
     */
    @POST("revendedor/sesiones/{clienteId}/cerrar")
    suspend fun cerrarSesionClienteRevendedor(
        @Path("clienteId") clienteId: String,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Takes no arguments and returns RevendedorCreditosResponseDto.
     */
    @GET("revendedor/creditos")
    suspend fun getRevendedorCreditos(): com.branodor.core.network.api.dto.revendedor.RevendedorCreditosResponseDto

    /**
     * Uses a body-less POST and returns the account as RevendedorCuentaResponseDto.
     */
    @POST("revendedor/cuentas/{id}/renovar")
    suspend fun renovarRevendedorCuenta(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.revendedor.RevendedorCuentaResponseDto

    /**
     * Sends ActivarPlanRequestDto to the account's activar-plan path and returns the account DTO.
     */
    @POST("revendedor/cuentas/{id}/activar-plan")
    suspend fun activarPlanRevendedorCuenta(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.revendedor.ActivarPlanRequestDto,
    ): com.branodor.core.network.api.dto.revendedor.RevendedorCuentaResponseDto

    /**
     * Sends DELETE on the account path without a body and decodes GenericResponseDto.
     */
    @DELETE("revendedor/cuentas/{id}")
    suspend fun eliminarRevendedorCuenta(
        @Path("id") id: String,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto

    /**
     * Sends RestablecerPasswordRequestDto via PUT to the account's password subpath and decodes
     * GenericResponseDto.
     */
    @PUT("revendedor/cuentas/{id}/password")
    suspend fun restablecerPasswordRevendedorCuenta(
        @Path("id") id: String,
        @Body body: com.branodor.core.network.api.dto.revendedor.RestablecerPasswordRequestDto,
    ): com.branodor.core.network.api.dto.auth.GenericResponseDto
}
