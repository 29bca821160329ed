package app.util

import app.auth.AuthRepository
import app.player.state.Result
import com.branodor.features.auth.data.model.RegisterFreeRequest

/**
 * The free sign-up over AuthRepository, as the sign-up view models take it (no selector, unlike
 * RepositoryHolder). Written from its caller, RegisterFreeLambda.
 */
class CallHolder(val repository: AuthRepository) {
    suspend fun register(request: RegisterFreeRequest): Result = repository.registerFree(request)
}
