/*
 * Holds a local id, a profile id and a Long-to-SucesoDiagnosticoDto function.
 */
package app.diagnostics

import com.branodor.core.network.api.dto.diagnostico.SucesoDiagnosticoDto

class ProfileInfo(
    val localId: Long,
    val profileId: String,
    val settings: (Long) -> SucesoDiagnosticoDto
)
