package app.player.state

/**
 * A call that succeeded, with what it returned.
 */
data class Success(val data: Any?) : Result
