package com.branodor.features.player.data.model

/** What the player is asked to play: the stream URL and the profile watching it. */
data class PlayerConfig(val url: String, val perfilId: String)
