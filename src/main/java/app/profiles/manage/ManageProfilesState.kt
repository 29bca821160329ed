/*
 * Immutable screen snapshot, replaced through copy. A non-null confirmDeleteId opens the delete
 * confirmation.
 */
package app.profiles.manage

import com.branodor.features.auth.data.model.PerfilModel

data class ManageProfilesState(
    val profiles: List<PerfilModel>,
    val limite: Int,
    val maxPerfiles: Int,
    val whatsappUpsell: String,
    val isLoading: Boolean,
    val error: String?,
    val confirmDeleteId: String?
)
