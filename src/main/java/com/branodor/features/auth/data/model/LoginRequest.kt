/*
 * Login payload: identificador and password are required, and androidId defaults to null.
 */
package com.branodor.features.auth.data.model

data class LoginRequest(
    val identificador: String,
    val password: String,
    val androidId: String? = null
)
