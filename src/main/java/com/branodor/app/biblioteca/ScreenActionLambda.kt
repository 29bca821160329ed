package com.branodor.app.biblioteca

import android.content.Context
import app.player.ui.PlayerState

/**
 * Shared lambda body: kind 0 builds the library view for [value] from a [Context];
 * any other kind copies a [PlayerState] with [value] when the source is remounted.
 */
class ScreenActionLambda(
    val value: Int,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // arg must be a Context for kind 0 and a PlayerState otherwise, or the cast throws.
            0 -> createLibraryView(value, arg as Context)
            else -> (arg as PlayerState).copy(indiceFuente = value)
        }
    }
}
