/*
 * Works as a deferred call whose four arguments are cast by position and whose action is chosen by
 * branch. Branch 0 builds a config from the TrackHolder and runs it with the source on the owner's
 * CoroutineRunner. Every other branch asks the SourceBinder to bind. A wrong argument type throws
 * ClassCastException when invoked.
 */
package app.progress.util

import binding.BindingTarget
import binding.SourceBinder
import density.ScreenDensity
import host.RunnerHost
import launch.ConditionProvider
import navigation.NavigationTarget
import settings.RefreshSettings
import app.util.CoroutineRunner

class DeferredCall(val owner: Any?, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val branch: Int) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
        0 -> run {
            val runner = (owner as RunnerHost).runner as CoroutineRunner
            val source = first as ConditionProvider
            val fetchIfEmpty = second as TrackHolder
            val emit = third as NavigationTarget
            val forceFetchOnRefresh = fourth as RefreshSettings
            // Is null when there is no current job, and that null is passed into the config.
            val emitThenRefresh = emit.currentJob()?.refreshAction()
            val options = forceFetchOnRefresh.forceFetch()
            // The refresh action is set first, then the force-fetch option.
            val config = fetchIfEmpty
                .copy(onRefreshComplete = emitThenRefresh)
                .copy(forceFetchOnRefresh = options)
            runner.execute(source, config)
        }
        else -> run {
            val emitThenRefresh =
                owner as SourceBinder
            val mutableSource = first as Function0<*>
            val regex = second as BindingTarget
            val key = third as String
            val defaultValue = fourth as ScreenDensity
            emitThenRefresh.bind(mutableSource, regex, key, defaultValue)
            // This branch always returns Unit, whatever bind returns.
            Unit
        }
    }

}
