package com.branodor.features.admin.data.model

// Resultado del refresh de una cuenta DGO: email/exp del bearer y contadores.
data class DgoRefreshResult(
    val accountId: String,
    val bearerEmail: String?,
    val bearerExp: String?,
    val authorizedCount: Int?,
    val enabledCount: Int?,
)
