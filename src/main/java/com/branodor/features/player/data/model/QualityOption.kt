package com.branodor.features.player.data.model

/**
 * One entry of the player's quality menu: its label ("Auto", "4K", "FHD", "HD", "SD") and the
 * index of the video track it forces in the first video group; -1 lets the player choose.
 */
data class QualityOption(val etiqueta: String, val trackIndex: Int)
