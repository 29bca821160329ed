/*
 * Supplies the label of a send button as a row-scoped composable, skipping when the inputs are
 * unchanged and the composer allows it.
 */
package app.rewards

import androidx.compose.runtime.Composer

class SendButtonContent(
    val sending: Boolean,
    val labelKind: Int
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {

            // Determinar el texto del botón
            val text = if (sending) {
                "Enviando…"
            } else if (labelKind == 0) {
                "Pagar con mis puntos"
            } else {
                "Enviar pago"
            }

            // Renderizar el texto del botón
            player.W4_2.b(
                text, null, 0L, b0.a_2.x(16), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597440, 0, 262062
            )
        }
    }
}
