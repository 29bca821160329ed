package com.branodor.features.player.data.model

/**
 * What kind of stream the player opens: on-demand video (movies, episodes, downloads), a live
 * channel (zapping, no saved progress), or audio and radio (PlayerTypeSwitchMap's two cases).
 */
enum class PlayerType { VIDEO, LIVE, AUDIO, RADIO }
