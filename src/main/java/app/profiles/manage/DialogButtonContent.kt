/*
 * Supplies the bodies of dialog buttons from a single class that implements a three-argument
 * function, with index choosing what each invoke passes to the composer. Branches 0 and 3 call
 * h1_2.a and D.e_2.g before the text call; the other branches make only the W4_2.b call. Each
 * branch casts the first argument to RowScope, the second to Composer and the third to the
 * changed-flags Number, then skips its group when the flags and composer allow it. The companion
 * holds one shared instance for each index from 0 to 6, and every index outside 0 to 5 reaches the
 * else branch.
 */
package app.profiles.manage

import androidx.compose.foundation.layout.RowScope as H0_2
import D.K0_2
import D0.C_2
import D0.v_2
import player.W4_2
import player.h1_2
import androidx.compose.runtime.Composer
import w0.n_2

/**
 * index is fixed at construction and is the only state an instance carries, so the companion
 * instances can be shared across dialogs.
 */
class DialogButtonContent(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The arguments arrive untyped, so a caller passing anything other than a RowScope, a Composer
     * and a Number fails at the casts at the top of the branch.
     */
    override fun invoke(ts: Any?, composer: Any?, composer2: Any?) {
        when (index) {
            0 -> {
                val tb = ts as H0_2
                composer as Composer
                // Worked example: flags 16 gives 16 and 0x11 = 16, so a skipping composer jumps to
                // the group end, while flags 0 or 17 give 0 or 17 and the body runs; every branch
                // repeats this test.
                val flags = (composer2 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The icon call and the label call both get C_2.d(4291576900L), so they match
                    // only while the two literals stay the same.
                    val deleteIcon: androidx.compose.ui.graphics.vector.ImageVector = i8.a_2.z()
                    val red = C_2.d(4291576900L)
                    val modifier = n_2.p
                    // h1_2.a receives the ImageVector, K0_2.o over the base n_2.p modifier with
                    // 18f, the color and the trailing ints 3504 and 0; D.e_2.g then receives
                    // K0_2.s(modifier, 6f) before the label.
                    h1_2.a(deleteIcon, null, K0_2.o(modifier, 18f), red, composer, 3504, 0)
                    D.e_2.g(composer, K0_2.s(modifier, 6f))
                    W4_2.b(
                        "Eliminar", null, C_2.d(4291576900L), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 262138
                    )
                }
            }
            1 -> {
                val tb = ts as H0_2
                composer as Composer
                val flags = (composer2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Branches 1, 2 and 4 differ only in the string: each passes v_2.d third and
                    // the same trailing ints 390, 0 and 262138.
                    W4_2.b(
                        "Escribir por WhatsApp", null, v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 262138
                    )
                }
            }
            2 -> {
                val tb = ts as H0_2
                composer as Composer
                val flags = (composer2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b(
                        "Cancelar", null, v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138
                    )
                }
            }
            3 -> {
                val tb = ts as H0_2
                composer as Composer
                val flags = (composer2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Unlike branch 0, this branch passes 0L as the color to both h1_2.a and
                    // W4_2.b and uses other trailing ints (432 and 8, then 6, 0 and 262142), so it
                    // sets no explicit color.
                    val editIcon: androidx.compose.ui.graphics.vector.ImageVector = u2.e_2.r()
                    val modifier = n_2.p
                    h1_2.a(editIcon, null, K0_2.o(modifier, 18f), 0L, composer, 432, 8)
                    D.e_2.g(composer, K0_2.s(modifier, 6f))
                    W4_2.b(
                        "Editar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142
                    )
                }
            }
            4 -> {
                val tb = ts as H0_2
                composer as Composer
                val flags = (composer2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    W4_2.b(
                        "Ahora no", null, v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138
                    )
                }
            }
            5 -> {
                val tb = ts as H0_2
                composer as Composer
                val flags = (composer2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The OK label takes ManageProfilesScreenKt.accentColor instead of v_2.d, so
                    // it follows that screen-wide constant.
                    W4_2.b(
                        "OK", null, ManageProfilesScreenKt.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138
                    )
                }
            }
            else -> {
                val tb = ts as H0_2
                composer as Composer
                val flags = (composer2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // This branch passes the same "Eliminar" string as branch 0, but with no icon
                    // call, no D.e_2.g call and color 0L.
                    W4_2.b(
                        "Eliminar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142
                    )
                }
            }
        }
    }

    companion object {
        /**
         * deleteTextButton (0) makes the icon, spacing and colored label calls, while deleteButton
         * (6) reaches the else branch and makes only the uncolored label call.
         */
        @JvmField val deleteTextButton = DialogButtonContent(0)
        @JvmField val whatsAppButton = DialogButtonContent(1)
        @JvmField val cancelTextButton = DialogButtonContent(2)
        @JvmField val editButton = DialogButtonContent(3)
        @JvmField val notNowTextButton = DialogButtonContent(4)
        @JvmField val okTextButton = DialogButtonContent(5)
        @JvmField val deleteButton = DialogButtonContent(6)
    }
}
