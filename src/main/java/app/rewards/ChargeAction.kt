/*
 * Runs one of two payment actions when invoked, chosen by which constructor built the object. The
 * first constructor sets mode 0, which submits a charge request through the view model's
 * launchAction and then clears the amount field. The second sets mode 1, which starts a payment
 * check in the view model's coroutine scope. Both modes read their inputs from the Compose state
 * holders at call time, so they use whatever the UI holds when the action fires.
 */
package app.rewards

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import plan.PlanPaymentCheck
import plan.PlanViewModel
import plan.PlanViewModelCharge
import plan.RecompensasState

class ChargeAction : Function0<Unit> {
    val mode: Int
    val viewModel: PlanViewModel
    val amount: Int
    val planState: MutableState<Any?>
    val numeroState: MutableState<Any?>
    val nombreState: MutableState<Any?>
    val inputState: MutableState<Any?>

    constructor(
        viewModel: PlanViewModel,
        amount: Int,
        planState: MutableState<Any?>,
        numeroState: MutableState<Any?>,
        nombreState: MutableState<Any?>,
        inputState: MutableState<Any?>
    ) {
        this.mode = 0
        this.viewModel = viewModel
        this.amount = amount
        this.planState = planState
        this.numeroState = numeroState
        this.nombreState = nombreState
        this.inputState = inputState
    }

    /**
     * The MutableIntState is stored in the generic inputState field, and mode 1 later casts it
     * back to MutableIntState; this works because the same object is kept. The parameter order
     * differs from the first constructor, with inputState in fourth place.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        viewModel: PlanViewModel,
        amount: Int,
        planState: MutableState<Any?>,
        inputState: MutableIntState,
        numeroState: MutableState<Any?>,
        nombreState: MutableState<Any?>
    ) {
        this.mode = 1
        this.viewModel = viewModel
        this.amount = amount
        this.planState = planState
        this.inputState = inputState as MutableState<Any?>
        this.numeroState = numeroState
        this.nombreState = nombreState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // planState is reset before the casts below, so it is already false even if one of
                // those casts throws.
                planState.value = false
                val numero = numeroState.value as String
                val nombre = v9.e_2.D0(nombreState.value as String).toString()

                // Enviar el cobro
                viewModel.launchAction(
                    PlanViewModelCharge(viewModel, amount, numero, nombre)::run,
                    "Cobro enviado. Te avisaremos cuando esté pagado."
                )
                // Limpiar el campo de monto
                inputState.value = ""
            }
            else -> {
                val plan = planState.value as String
                val option = (inputState as MutableIntState).intValue
                val value = numeroState.value as String
                // With amount 0 or less, nombreState is not read and null is passed on, so that
                // state is only cast to Uri? when amount is positive.
                val yape = if (amount > 0) nombreState.value as Uri? else null
                val callback = x.D_2(7)

                // Solo se lanza el pago si no hay otro envío en curso
                val recompensasState = viewModel.state.value
                // While enviando is true the call does nothing, so a second tap during a send
                // starts no new check.
                if (!(recompensasState as RecompensasState).enviando) {
                    viewModel.viewModelScope.launch(
                        block = { PlanPaymentCheck(viewModel, plan, option, value, yape, callback).run() }
                    )
                }
            }
        }
    }
}
