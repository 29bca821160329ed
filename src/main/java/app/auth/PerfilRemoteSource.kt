package app.auth

import app.reseller.ResellerRepository

/**
 * Holds a ResellerRepository; the reseller panel's view model calls it as remote.
 */
public class PerfilRemoteSource(
    val remote: ResellerRepository
)
