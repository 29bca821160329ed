package app.auth

import app.reseller.ResellerRepository

/**
 * Holds a ResellerRepository and exposes no members.
 */
public class PerfilRemoteSource(
    private val remote: ResellerRepository
)
