/*
 * Bundles a list of PerfilModel with two integer limits and a whatsappUpsell string.
 */
package com.branodor.features.auth.data.model

data class ProfilesInfo(
    val profiles: List<PerfilModel>,
    val limite: Int,
    val maxPerfiles: Int,
    val whatsappUpsell: String
)
