/*
 * Supplies the label for several buttons as a function object that takes a row scope, a composer
 * and a change mask. Each instance holds a fixed ordinal, and invoke branches on it to pick one
 * hard-coded Spanish string and a color from AuthColors, which it passes to W4_2.b along with the
 * composer. The companion object keeps one shared instance for each ordinal from 0 to 5, so
 * callers reuse those rather than building new ones.
 */
package app.account

import androidx.compose.foundation.layout.RowScope as H0_2
import player.W4_2
import androidx.compose.runtime.Composer

/**
 * ButtonLabelContent
 *
 * Label content of the auth, dialog and renewal buttons, selected by [ordinal].
 */
class ButtonLabelContent(
    val ordinal: Int
) : (H0_2, l, Int) -> Unit {

    /**
     * Every branch first masks changed with 0x11 and compares the result to 16. A mask of 16
     * passes the test and lets a skipping composer jump to the group end. A mask of 17 or 0 fails
     * it, so the label call runs again.
     */
    override fun invoke(scope: H0_2, composer: Composer, changed: Int) {
        when (ordinal) {
            0 -> {
                // Skip when nothing changed and the composer is skipping.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b("\u00bfOlvidaste tu usuario o contrase\u00f1a?", null, AuthColors.textButtonColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 262138)
                }
            }
            // Ordinals 1 and 3 make the same call, "OK" in AuthColors.okButtonColor, so okText and
            // okDialogText produce identical output.
            1 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b("OK", null, AuthColors.okButtonColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b("Ver mis descargas", null, AuthColors.textButtonColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 262138)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b("OK", null, AuthColors.okButtonColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b("Crear cuenta GRATIS", null, AuthColors.textButtonColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        390, 0, 262138)
                }
            }
            else -> {
                // Any ordinal outside 0 to 4 lands here, not only 5. This call passes 0L instead
                // of an AuthColors value and uses different trailing arguments from the other
                // branches.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b("Renovar por WhatsApp", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                }
            }
        }
    }

    /**
     * The instances hold nothing but their ordinal, so each can be shared freely across calls.
     */
    companion object {

        @JvmField
        val forgotPasswordText = ButtonLabelContent(0)

        @JvmField
        val okText = ButtonLabelContent(1)

        @JvmField
        val viewDownloadsText = ButtonLabelContent(2)

        @JvmField
        val okDialogText = ButtonLabelContent(3)

        @JvmField
        val createAccountText = ButtonLabelContent(4)

        @JvmField
        val renewWhatsAppButton = ButtonLabelContent(5)
    }
}
