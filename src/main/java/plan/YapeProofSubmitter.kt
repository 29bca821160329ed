/*
 * Forwards a Yape proof upload to the repository after trimming the code.
 */
package plan

import android.net.Uri
import app.player.state.Result

internal suspend fun PlanViewModel.enviarComprobante(
    precio: Int,
    code: String,
    monto: String?,
    uri: Uri?,
): Result = repository.enviarComprobanteYape(code.trim(), precio, monto, uri)
