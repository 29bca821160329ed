package app.player.ui

/**
 * The player-state reset split out of the R8 grab-bag androidx.leanback.transition.g_2 (its
 * withDefaults, which stays out of the build with g_2): PlayerViewModel and SwitchZapChannel call it
 * before loading a new stream. Of the fields it resets there, the ones this PlayerState has: the
 * quality list and choice, the playing flag, the error and the video size label. Fields not listed
 * keep their values (isLive too: a reload keeps the config's type, and zapping reads it).
 */
fun resetPlaybackState(state: PlayerState): PlayerState =
    state.copy(
        qualityOptions = emptyList(),
        currentQualityIndex = 0,
        isPlaying = false,
        error = null,
        videoResolution = null,
    )
