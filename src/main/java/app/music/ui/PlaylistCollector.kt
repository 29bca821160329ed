package app.music.ui

import app.home.StationFlowBuilder
import playback.PlayerViewModel

class PlaylistCollector(
    val playerViewModel: PlayerViewModel,
    val target: MiniPlayerView,
    completion: W7.c_2?,
) : Y7.i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    /**
     * A fresh instance is made per call, so label state is never shared between runs.
     */
    override fun create(value: Any?, completion: W7.c_2): W7.c_2 {
        return PlaylistCollector(playerViewModel, target, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value as x9.y_2,
            completion as W7.c_2,
        ) as PlaylistCollector).invokeSuspend(Unit)
    }

    /**
     * Label 0 starts collecting and sets label 1 before suspending. A resume at 1 only checks the
     * result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = X7.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a.a_2.O(result)
                val mapped = A9.g_2(
                    StationFlowBuilder(playerViewModel.nowPlayingFlow, 2),
                    A9.l(18),
                )
                val collector = MiniPlayerEmitter(target, 0)
                label = 1
                // If collect suspends, the marker is returned, and the coroutine later resumes
                // with label 1.
                if (mapped.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> a.a_2.O(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
