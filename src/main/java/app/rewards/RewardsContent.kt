/*
 * Draws the rewards cash-out panel as a composable lambda. It first shows the status of the last
 * charge, then either the reason charging is unavailable or a form. The form has amount, account
 * number and holder name fields, a request button and a confirmation dialog. The text states come
 * from the caller and are written back by remembered change handlers, so typing recomposes this
 * content with new values. The button only sets showConfirm to true, and the dialog is drawn while
 * that flag is set. The dialog's slot composables receive the parsed amount and the same state
 * holders, so confirmation happens inside those slots.
 */
package app.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import common.AmountTitle
import dialogs.SheetHeader
import plan.PlanViewModel

class RewardsContent(
    val estado: RecompensasEstadoDto,
    val numeroState: MutableState<String>,
    val yapeRegistrado: Boolean,
    val nombreState: MutableState<String>,
    val sending: Boolean,
    val solesState: MutableState<String>,
    val showConfirm: MutableState<Boolean>,
    val viewModel: PlanViewModel
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags say the inputs are unchanged and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val impl = composer as Composer

            // 1. Muestra el estado del último cobro
            impl.startReplaceGroup(754794345)
            estado.ultimoCobro?.let { c ->
                val (txt, color) = when (c.estado) {
                    "pendiente" -> "Cobro de S/ ${c.soles} en revisión" to PendingColor
                    "pagado" -> "Último cobro: S/ ${c.soles} pagado" +
                            (c.operacionPago?.let { " (op. $it)" } ?: "") to AccentColor
                    else -> "Cobro de S/ ${c.soles} rechazado: " +
                            "${c.motivoRechazo ?: ""}. Tus puntos volvieron." to ErrorColor
                }

                player.W4_2.b(
                    txt, null, color, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122
                )
            }
            impl.endReplaceGroup()

            impl.startReplaceGroup(754809218)
            // The replace group opened above is closed in both branches, so group starts and ends
            // stay balanced whichever branch runs. In the form branch it closes at once, which
            // leaves the form outside that group.
            if (!estado.puedeCobrar) {
                // 2. Muestra el mensaje si no puede cobrar (motivoNoCobrar/mensaje de error)
                player.W4_2.b(
                    estado.motivoNoCobrar ?: "Mínimo S/ ${estado.cobroMinimo} para cobrar.",
                    null, MutedTextColor, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122
                )
                impl.endReplaceGroup()
            } else {
                impl.endReplaceGroup()
                // 3. Formulario de Cobro.
                player.W4_2.b(
                    "Mínimo S/ ${estado.cobroMinimo}. Una vez enviado no se puede cancelar.",
                    null, MutedTextColor, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122
                )

                // Campo: Soles a cobrar
                val solesText = solesState.value
                impl.startReplaceGroup(5004770)
                // The handler is built only when P() returns the Composer.Empty value and is then passed
                // to m0. Later passes reuse what P() returns.
                var onSolesChange = impl.rememberedValue()
                val empty = Composer.Empty
                // The amount handler is built only when nothing is remembered yet. It is not
                // rebuilt if a different solesState is passed later, unlike the number and name
                // handlers below, which are rebuilt when their state object changes.
                if (onSolesChange === empty) {
                    onSolesChange = { text: String -> solesState.value = text }
                    impl.updateRememberedValue(onSolesChange)
                }
                impl.endReplaceGroup()
                SectionCard(
                    solesText,
                    onSolesChange as (String) -> Unit,
                    "Soles a cobrar (máx. ${estado.saldoSoles})",
                    3,
                    false,
                    composer,
                    3120,
                    16
                )

                // Campos: Número y Nombre de Yape
                // Estos campos se deshabilitan si el Yape ya está registrado
                val numeroText = numeroState.value
                impl.startReplaceGroup(5004770)
                val numeroChanged = impl.changed(numeroState)
                var onNumeroChange = impl.rememberedValue()
                if (numeroChanged || onNumeroChange === empty) {
                    onNumeroChange = { text: String -> numeroState.value = text }
                    impl.updateRememberedValue(onNumeroChange)
                }
                impl.endReplaceGroup()
                // The number and name fields are editable only while yapeRegistrado is false.
                val editable = !yapeRegistrado
                SectionCard(
                    numeroText,
                    onNumeroChange as (String) -> Unit,
                    "Número de Yape",
                    4,
                    editable,
                    composer,
                    3456,
                    0
                )

                val nombreText = nombreState.value
                impl.startReplaceGroup(5004770)
                val nombreChanged = impl.changed(nombreState)
                var onNombreChange = impl.rememberedValue()
                if (nombreChanged || onNombreChange === empty) {
                    onNombreChange = { text: String -> nombreState.value = text }
                    impl.updateRememberedValue(onNombreChange)
                }
                impl.endReplaceGroup()
                SectionCard(
                    nombreText,
                    onNombreChange as (String) -> Unit,
                    "Nombre del titular del Yape",
                    0,
                    editable,
                    composer,
                    384,
                    8
                )

                // Mensaje informativo si ya está registrado
                impl.startReplaceGroup(754829966)
                if (yapeRegistrado) {
                    player.W4_2.b(
                        "Tu Yape de cobro ya está registrado. Para cambiarlo, escríbenos.",
                        null, MutedTextColor, b0.a_2.x(11), null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24966, 0, 262122
                    )
                }
                impl.endReplaceGroup()

                // Validación y lógica de habilitación del botón "Cobrar"
                val soles = v9.l.V(solesState.value) ?: 0
                // The button is enabled only when nothing is being sent, the amount lies between
                // cobroMinimo and saldoSoles inclusive, the number has exactly 9 characters and
                // the name passes the v9.e_2.i0 check. For example, with cobroMinimo 10 and
                // saldoSoles 25, an amount of 30 disables the button, while 10 or 25 can enable
                // it.
                val isEnabled = !sending &&
                        soles >= estado.cobroMinimo &&
                        soles <= estado.saldoSoles &&
                        numeroState.value.length == 9 &&
                        !v9.e_2.i0(nombreState.value)

                val modifier = D.K0_2.f(w0.n_2.p, 1.0f)
                val buttonColors = player.B_2.a(AccentColor, 0L, composer, 14)

                // Botón "Cobrar" que abre el diálogo de confirmación
                impl.startReplaceGroup(5004770)
                var onRequest = impl.rememberedValue()
                if (onRequest === empty) {
                    onRequest = { showConfirm.value = true }
                    impl.updateRememberedValue(onRequest)
                }
                impl.endReplaceGroup()
                d0.f3_2.b(
                    onRequest as () -> Unit, modifier, isEnabled, null, buttonColors, null, null, null,
                    ButtonTextLambda.RequestChargeButton, composer, 805306422, 488
                )

                // The dialog stays composed while showConfirm is true, and dismissing it sets the
                // flag back to false. Its slot composables are built from the soles value parsed
                // in this pass.
                if (showConfirm.value) {
                    val dialogColor = DialogColor
                    impl.startReplaceGroup(5004770)
                    var onDismiss = impl.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = { showConfirm.value = false }
                        impl.updateRememberedValue(onDismiss)
                    }
                    impl.endReplaceGroup()
                    d0.f3_2.a(
                        onDismiss as () -> Unit,
                        q0.e_2.e(
                            -1762541043,
                            RewardsSheetContent(viewModel, soles, numeroState, nombreState, showConfirm, solesState),
                            composer
                        ),
                        null,
                        q0.e_2.e(-1516733169, SheetHeader(showConfirm, 6), composer),
                        null,
                        q0.e_2.e(-1270925295, AmountTitle(soles, 1), composer),
                        q0.e_2.e(-1148021358, SheetFooter(soles, estado, numeroState, nombreState), composer),
                        null,
                        dialogColor,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        null,
                        composer,
                        102435894,
                        0,
                        16020
                    )
                }
            }
        }
    }
}
