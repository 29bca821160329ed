package plan

import app.common.SharedUtils

class RefreshPlanTask(
    val viewModel: PlanViewModel,
    val limit: Int
) {
    /**
     * Runs through SharedUtils.safeCall with the repository's errorHandler and returns the result
     * untyped.
     */
    suspend fun run(): Any? {
        val coroutineScope = viewModel
        return SharedUtils.safeCall(coroutineScope.repository.errorHandler, UnirseRecompensasJoiner(coroutineScope.repository, this.limit))
    }
}
