package plan

class LoadPlansTask(
    val viewModel: PlanViewModel,
    val planId: String
) {
    /**
     * Runs through the repository's safeCall (its errorHandler) and returns the result
     * untyped.
     */
    suspend fun run(): Any? {
        val coroutineScope = viewModel
        return coroutineScope.repository.enviarReferido(
            this.planId
        )
    }
}
