/*
 * Runs as a coroutine body that collects the player's now-playing flow into the mini player. It
 * wraps nowPlayingFlow in StationFlowBuilder, passes the result through A9.g_2 with A9.l(18), and
 * collects into a MiniPlayerEmitter bound to target. label records where a suspended collect
 * resumes.
 */
package app.music.ui

import app.home.StationFlowBuilder
import playback.PlayerViewModel

class PlaylistCollector(
    val playerViewModel: PlayerViewModel,
    val target: MiniPlayerView,
    completion: kotlin.coroutines.Continuation<*>?,
) : Y7.i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    /**
     * Each start gets a fresh instance with the same view model and target, so label begins at 0.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PlaylistCollector(playerViewModel, target, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value as kotlinx.coroutines.CoroutineScope,
            completion as kotlin.coroutines.Continuation<*>,
        ) as PlaylistCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val mapped = A9.g_2(
                    StationFlowBuilder(playerViewModel.nowPlayingFlow, 2),
                    A9.l(18),
                )
                val collector = MiniPlayerEmitter(target, 0)
                // label is set before collect, so that after a suspension the resumed call takes
                // branch 1 and only rethrows a stored failure.
                label = 1
                if (mapped.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
