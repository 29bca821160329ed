package app.reseller

import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService

/**
 * The suggestion endpoints' holder (SwitchingProvider builds it from ApiService and ErrorHandler;
 * app.auth.UsuarioRemoteSource holds it). Its calls live in the *Suggestion*Call classes.
 */
class SuggestionRepository(
    val apiService: ApiService,
    val errorHandler: ErrorHandler
)
