/*
 * Provides button label content as a composable Function3, where the integer variant fixed at
 * construction selects one hard-coded Spanish label and its styling. invoke either skips the group
 * or calls Text (W4_2.b) once with that variant's text, color, emphasis and trailing integer
 * arguments. The companion object holds one shared instance for each variant from 0 through 14.
 */
package app.rewards

import androidx.compose.foundation.layout.RowScope
import player.W4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * variant is never checked against a range; any value outside 0–14 falls through to the Reintentar
 * label.
 */
class ButtonTextLambda(val variant: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skips the label when nothing changed and the composer allows skipping.
        if ((p3 and 0x11) == 16 && (p2 as Composer).skipping) {
            // skipToGroupEnd is called before returning so the composer's group position stays
            // consistent with an emitted label.
            p2.skipToGroupEnd()
            return
        }
        // The trailing integers are passed through unchanged and pair with the styling: cases
        // passing a color use 390 and 262138, plain cases use 6 and 262142, and emphasis-only
        // cases use 1572870 and 262078. The else branch uses 0 and 262142.
        when (variant) {
            0 -> W4_2.b("Ahora no", null, RewardColors.neutral, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 390, 0,
                262138)
            1 -> W4_2.b("Ver y unirme", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, p2,
                1572870, 0, 262078)
            2 -> W4_2.b("No por el momento", null, RewardColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0,
                0, null, p2, 390, 0, 262138)
            3 -> W4_2.b("S\u00ed, cobrar", null, RewardColors.accentText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, p2, 390, 0, 262138)
            4 -> W4_2.b("Solicitar cobro", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
            5 -> W4_2.b("Compartir", null, RewardColors.accentText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2,
                390, 0, 262138)
            // This is the only variant that sets a font size (16 sp) together with prominent
            // emphasis, and its label begins with an emoji escape.
            6 -> W4_2.b("\ud83d\udcb3 Pagar / renovar con Yape", null, 0L, b0.a_2.x(16), FontWeight.Bold,
                0L, null, 0L, 0, false, 0, 0, null, p2, 1597446, 0, 262062)
            7 -> W4_2.b("Anular reserva", null, RewardColors.neutral, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 390,
                0, 262138)
            8 -> W4_2.b("Guardar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
            9 -> W4_2.b("Volver", null, RewardColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2,
                390, 0, 262138)
            // Variants 10 and 13 show the same Copiar text and differ only in color: secondary
            // text here, accent text in variant 13.
            10 -> W4_2.b("Copiar", null, RewardColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2,
                390, 0, 262138)
            11 -> W4_2.b("\u2b50 Unirme", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null,
                p2, 1572870, 0, 262078)
            12 -> W4_2.b("Escribir por WhatsApp", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0,
                262142)
            13 -> W4_2.b("Copiar", null, RewardColors.accentText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2,
                390, 0, 262138)
            14 -> W4_2.b("Avisar por WhatsApp", null, RewardColors.accentText, 0L, null, 0L, null, 0L, 0, false, 0,
                0, null, p2, 390, 0, 262138)
            else -> W4_2.b("Reintentar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142)
        }
    }

    companion object {
        @JvmField
        val NotNowButton: ButtonTextLambda = ButtonTextLambda(0)
        @JvmField
        val ViewAndJoinButton: ButtonTextLambda = ButtonTextLambda(1)
        @JvmField
        val NotForNowButton: ButtonTextLambda = ButtonTextLambda(2)
        @JvmField
        val ConfirmChargeButton: ButtonTextLambda = ButtonTextLambda(3)
        @JvmField
        val RequestChargeButton: ButtonTextLambda = ButtonTextLambda(4)
        @JvmField
        val ShareButton: ButtonTextLambda = ButtonTextLambda(5)
        @JvmField
        val PayWithYapeButton: ButtonTextLambda = ButtonTextLambda(6)
        @JvmField
        val CancelBookingButton: ButtonTextLambda = ButtonTextLambda(7)
        @JvmField
        val SaveButton: ButtonTextLambda = ButtonTextLambda(8)
        @JvmField
        val BackButton: ButtonTextLambda = ButtonTextLambda(9)
        @JvmField
        val CopyButton: ButtonTextLambda = ButtonTextLambda(10)
        @JvmField
        val JoinButton: ButtonTextLambda = ButtonTextLambda(11)
        @JvmField
        val WhatsAppMessageButton: ButtonTextLambda = ButtonTextLambda(12)
        @JvmField
        val CopyTextButton: ButtonTextLambda = ButtonTextLambda(13)
        /**
         * Highest named variant; there is no shared instance for the fallback label, so it needs a
         * direct ButtonTextLambda construction.
         */
        @JvmField
        val NotifyWhatsAppButton: ButtonTextLambda = ButtonTextLambda(14)
    }
}
