package plan

class SyncPlansTask(
    val viewModel: PlanViewModel,
    val page: Int
) {
    /**
     * Runs through the repository's safeCall (its errorHandler) and returns the result
     * untyped.
     */
    suspend fun run(): Any? {
        val coroutineScope = viewModel
        return coroutineScope.repository.reservarCanjeSoles(this.page)
    }
}
