package com.branodor.features.admin.data.model

// Cuenta DGO con sus contadores y el estado del último refresh del bearer.
data class DgoAccount(
    val id: String,
    val name: String?,
    val email: String?,
    val authorizedCount: Int,
    val enabledCount: Int,
    val bearerExpEpochMs: Long?,
    val lastRefreshAtEpochMs: Long?,
    val lastRefreshOk: Boolean?,
    val lastRefreshError: String?,
)
