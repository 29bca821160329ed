/*
 * A failure Result holding an AppError; two instances are equal when their errors are equal, and
 * hashCode uses only the error.
 */
package app.player.state

import app.network.error.AppError

class ErrorState(val error: AppError) : Result {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "Error(error=$error)"
}
