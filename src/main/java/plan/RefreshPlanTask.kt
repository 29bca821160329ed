package plan

class RefreshPlanTask(
    val viewModel: PlanViewModel,
    val limit: Int
) {
    /**
     * Runs through the repository's safeCall (its errorHandler) and returns the result
     * untyped.
     */
    suspend fun run(): Any? {
        val coroutineScope = viewModel
        return coroutineScope.repository.unir(this.limit)
    }
}
