package app.player.state

/**
 * A call that succeeded, with what it returned.
 */
data class Success(val data: Any?) : Result {
    /** Older name for [data], still read by some repositories. */
    val value: Any? get() = data
}
