package app.auth

/**
 * Holds a ResellerRepository and exposes no members.
 */
public class PerfilRemoteSource(
    private val remote: ResellerRepository
)
