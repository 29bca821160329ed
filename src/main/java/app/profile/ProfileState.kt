/*
 * An immutable snapshot that the profile screen renders; each update replaces it through copy.
 */
package app.profile

import com.branodor.features.auth.data.model.PerfilModel

data class ProfileState(
    val isLoading: Boolean,
    val perfiles: List<PerfilModel>,
    val error: String?,
    val selectedPerfil: PerfilModel?,
    val pinRequiredFor: PerfilModel?,
)
