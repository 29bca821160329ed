package app.auth

import app.reseller.SuggestionRepository

/**
 * Holds a SuggestionRepository; the suggestion view models call it as remote.
 */
public class UsuarioRemoteSource(
    val remote: SuggestionRepository
)
