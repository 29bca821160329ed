package plan

import app.common.SharedUtils

class SyncPlansTask(
    val viewModel: PlanViewModel,
    val page: Int
) {
    /**
     * Runs through SharedUtils.safeCall with the repository's errorHandler and returns the result
     * untyped.
     */
    suspend fun run(): Any? {
        val coroutineScope = viewModel
        return SharedUtils.safeCall(coroutineScope.repository.errorHandler, CanjeSolesReserver(coroutineScope.repository, this.page))
    }
}
