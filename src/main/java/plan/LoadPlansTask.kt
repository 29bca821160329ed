package plan

import app.common.SharedUtils

class LoadPlansTask(
    val viewModel: PlanViewModel,
    val planId: String
) {
    /**
     * Runs through SharedUtils.safeCall with the repository's errorHandler and returns the result
     * untyped.
     */
    suspend fun run(): Any? {
        val coroutineScope = viewModel
        return SharedUtils.safeCall(
            coroutineScope.repository.errorHandler, ReferidoSender(coroutineScope.repository, this.planId)
        )
    }
}
