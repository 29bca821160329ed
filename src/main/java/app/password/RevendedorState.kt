/*
 * Holds the reseller screen's whole state as one immutable snapshot: loading and error, credits,
 * points, accounts, sessions, and progress of WhatsApp saving and account creation.
 */
package app.password

import com.branodor.features.auth.data.model.RevendedorCreditos
import com.branodor.features.auth.data.model.RevendedorPuntos
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorSesion

/**
 * With no defaults, every construction must supply all thirteen fields; updates go through copy.
 */
data class RevendedorState(
    val isLoading: Boolean,
    val error: String?,
    val aviso: String?,
    val creditos: RevendedorCreditos?,
    val puntos: RevendedorPuntos?,
    val cuentas: List<RevendedorCuenta>,
    val sesiones: List<RevendedorSesion>,
    val whatsapp: String,
    val whatsappGuardando: Boolean,
    val whatsappMsg: String?,
    val creando: Boolean,
    val crearError: String?,
    val crearOk: Boolean,
)
