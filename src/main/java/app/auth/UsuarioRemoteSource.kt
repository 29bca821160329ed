package app.auth

/**
 * Holds a SuggestionRepository and exposes no members.
 */
public class UsuarioRemoteSource(
    private val remote: SuggestionRepository
)
