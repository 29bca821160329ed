/*
 * Mode 0 saves the code held in codeState by running LoadPlansTask through launchAction with a
 * confirmation message. Any other mode stores false in that same state, so it then holds a flag
 * rather than a String, and refreshes the view model.
 */
package app.rewards

import androidx.compose.runtime.MutableState
import plan.LoadPlansTask
import plan.PlanViewModel

class CodeSaveAction(val viewModel: PlanViewModel, val codeState: MutableState<Any?>, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val currentCode = codeState.value as String

                viewModel.launchAction(
                    LoadPlansTask(viewModel, currentCode)::run,
                    "¡Código guardado! Recibirás tu regalo con tu primer pago."
                )
            }
            else -> {
                codeState.value = false
                viewModel.refresh()
            }
        }
    }
}
