/*
 * Snapshot the music cache saves per profile: artists, playlists and misArtistas, stamped with
 * savedAt; loads accept it only if perfilId matches the requested profile.
 */
package com.branodor.features.music.data.local

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel

data class ZennoTecCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val artists: List<ArtistModel>,
    val playlists: List<PlaylistModel>,
    val misArtistas: List<ArtistModel> = emptyList()
) : CacheSnapshot
