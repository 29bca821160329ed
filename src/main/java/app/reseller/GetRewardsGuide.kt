/*
 * Fetches the rewards guide from the API service in one suspend call.
 */
package app.reseller

class GetRewardsGuide(
    private val repository: ResellerRepository
) {
    suspend operator fun invoke() = repository.apiService.getGuiaRecompensas()
}
