/*
 * Acts on the profile's invitation code when invoked. Mode 0 puts the code on the clipboard as
 * plain text and shows a short toast. Any other mode builds an invitation message containing the
 * code and a registration link that carries it as the ref parameter. It then opens the system
 * share chooser with that message as a text/plain SEND intent.
 */
package app.rewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.branodor.core.network.api.dto.recompensas.CodigoPerfilDto

class ReferralActions(
    val context: Context,
    val profileDto: CodigoPerfilDto,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        val code: String = profileDto.codigo

        when (mode) {
            0 -> {
                // Lógica para copiar al portapapeles
                val clipboardManager = context.getSystemService("clipboard")

                (clipboardManager as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("Código NovaVista", code)
                )
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Código copiado", 0).show()
            }
            else -> {
                // Comparte el código de invitación
                val reg = "https://novavista.example/pages/registro.html?ref=$code"
                val message = "Te invito a NovaVista: películas, series y TV en vivo, y además ganas dinero viendo. Regístrate con mi código $code y recibe S/ 2 de regalo: $reg"
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.setType("text/plain")
                shareIntent.putExtra("android.intent.extra.TEXT", message)
                context.startActivity(Intent.createChooser(shareIntent, "Compartir mi código"))
            }
        }
    }
}
