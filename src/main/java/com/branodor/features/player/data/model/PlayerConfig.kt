package com.branodor.features.player.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the player is asked to play, handed to PlayerActivity as the "player_config" extra and read
 * back by PlayerViewModel from its SavedStateHandle: the stream URL and the profile watching it,
 * what the content is (its type, id and title, an episode's season and number), where to start,
 * the external subtitles and, for live TV, the zapping list (channels, index, section, categories).
 * The fields are the ones PlayerViewModel and its satellites read; a null start position means
 * "resume from the saved progress".
 */
@Parcelize
data class PlayerConfig(
    val url: String,
    val perfilId: String,
    val perfilNombre: String = "",
    val tipo: PlayerType = PlayerType.VIDEO,
    val contentType: String = "",
    val contentId: String = "",
    val titulo: String = "",
    val duracionMs: Long = 0L,
    val posicionInicialMs: Long? = null,
    val headers: Map<String, String> = emptyMap(),
    val subtitulos: List<ExternalSubtitleConfig> = emptyList(),
    val streamEtag: String? = null,
    val serieTemporada: Int? = null,
    val serieEpisodio: Int? = null,
    val episodios: List<EpisodioLista> = emptyList(),
    val canalesZap: List<CanalZap> = emptyList(),
    val zapIndex: Int = 0,
    val zapSeccion: String = "",
    val zapCategorias: List<CategoriaZap> = emptyList(),
    val zapMostrarBloqueados: Boolean = false,
) : Parcelable
