/*
 * Carries a new profile's data: only nombre is required; avatar and pin default to null,
 * esInfantil to false.
 */
package com.branodor.features.auth.data.model

data class CreatePerfilRequest(
    val nombre: String,
    val avatar: String? = null,
    val pin: String? = null,
    val esInfantil: Boolean = false
)
