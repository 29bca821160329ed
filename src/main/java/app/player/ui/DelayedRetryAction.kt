package app.player.ui

// Espera 2000 ms y vuelve a llamar a onChannelNumberSubmitted()
class DelayedRetryAction(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        // The delay suspends, so cancelling the caller's job skips the submit.
        kotlinx.coroutines.delay(2000L)
        viewModel.commitChannelNumber()
    }
}
