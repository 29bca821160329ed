package app.auth

import app.reseller.SuggestionRepository

/**
 * Holds a SuggestionRepository and exposes no members.
 */
public class UsuarioRemoteSource(
    private val remote: SuggestionRepository
)
