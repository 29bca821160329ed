package app.player.state

/**
 * The outcome of a repository call: [Success] with its data, [ErrorState] with an error, or
 * [DefaultState] while nothing is known yet.
 */
sealed interface Result
