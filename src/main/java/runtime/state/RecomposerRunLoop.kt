/*
 * Starts a recomposer run tied to the calling coroutine's job, then suspends until the content
 * finishes. Under stateLock it claims the single running slot. It also registers an apply observer
 * with the global snapshot manager and appends this recomposer's composition runner to the shared
 * ordered record of known compositions. It then invalidates existing recompose scopes and runs
 * RecomposeRunnable inside coroutineScope. The local cleanup undoes the registrations on both
 * normal and exceptional exit, so callers must not expect runningToken to stay set afterwards.
 */
package runtime.state

import app.adapters.SharedWrapper
import app.ixtator.StateSaverAdapter
import collections.markers.StateRecordFactory
import collections.ordered.RecomposerStateRecord
import collections.ordered.StateRecordEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import snapshot.GlobalSnapshotManager
import ui.platform.ContentHolder

internal suspend fun Recomposer.runRecomposerLoop(
    scope: CoroutineScope,
    content: ComposeContent,
    contentHolder: ContentHolder,
) {
    val callingJob = scope.coroutineContext.job
    // The order of checks matters: a stored closeCause is rethrown before the phase and
    // duplicate-run errors. runningToken records callingJob so that cleanup can tell whether this
    // call still owns the slot.
    synchronized(stateLock) {
        closeCause?.let { throw it }
        if (state.value <= RecomposerPhase.ShuttingDown) error("Recomposer shut down")
        if (runningToken != null) error("Recomposer already running")
        runningToken = callingJob
        if (checkError() != null) runtimeError("called outside of runRecomposeAndApplyChanges")
    }

    val compositionRunner = this.compositionRunner
    val recomposerCompositionRegistry = StateSaverAdapter(19, this)

    GlobalSnapshotManager.advanceGlobal(GlobalSnapshotManager.emptyCallback)
    synchronized(GlobalSnapshotManager.lock) {
        GlobalSnapshotManager.applyObservers = GlobalSnapshotManager.applyObservers + recomposerCompositionRegistry
    }

    val snapshotRegistrationHandle =
        SharedWrapper(7, recomposerCompositionRegistry)

    // Adds the runner to the shared ordered set, retrying until the swap succeeds.
    while (true) {
        // Compare-and-set retry loop, so concurrent runners appending at the same moment cannot
        // lose each other's entries.
        val currentCompositions = Recomposer.knownCompositions.value
        val currentRecord = currentCompositions as RecomposerStateRecord
        // The record is a linked map: each entry stores its previous and next key, with END
        // marking both ends. Starting from an empty record, the runner becomes first and last with
        // END on both sides. With A as last, A's next becomes the runner and the runner's prev
        // becomes A.
        val newCompositions = currentRecord.compositions.let { old ->
            if (old.containsKey(compositionRunner)) currentRecord
            else if (currentRecord.isEmpty()) {
                old.put(
                    compositionRunner,
                    StateRecordEntry(
                        StateRecordFactory.END,
                        StateRecordFactory.END
                    )
                ).let { newGraph ->
                    RecomposerStateRecord(compositionRunner, compositionRunner, newGraph)
                }
            } else {
                val last = currentRecord.last
                // The non-null assertion relies on the last key always being present in a
                // non-empty record.
                val lastEntry = old[last]!!
                val withNew = old
                    .put(last, StateRecordEntry(lastEntry.prev, compositionRunner))
                    .put(compositionRunner, StateRecordEntry(last, StateRecordFactory.END))
                RecomposerStateRecord(currentRecord.first, compositionRunner, withNew)
            }
        }
        // An already-contained runner returns the same record, so the identity check exits without
        // attempting a swap.
        if (currentCompositions === newCompositions || Recomposer.knownCompositions.compareAndSet(
                currentCompositions,
                newCompositions
            )
        ) break
    }

    // Clears runningToken only if this job still holds it, so a later run that has already claimed
    // the slot is left untouched.
    fun cleanup() {
        snapshotRegistrationHandle.addToRegistry()

        synchronized(stateLock) {
            if (runningToken === callingJob) runningToken = null
            if (checkError() != null) runtimeError("called outside of runRecomposeAndApplyChanges")
        }
        CompositionRunner.unregister(this@runRecomposerLoop.compositionRunner)
    }

    try {
        // Copies the list under stateLock, then walks it outside the lock.
        val initial = synchronized(stateLock) { knownCompositionList() }
        // Invalidates every recompose scope stored in the known compositions.
        for (h in initial.indices) {
            val proxy = initial[h] as ComposeNodeHolder
            val retained = proxy.slotTable.slots
            run {
                var h2 = 0
                while (h2 < retained.size) {
                    val entry = retained[h2]
                    // Only slot entries of type ContinueWatchingCardHolder are invalidated; all
                    // other slot values are ignored.
                    if (entry is ContinueWatchingCardHolder) entry.invalidate()
                    h2++
                }
            }
        }

        val runnable = RecomposeRunnable(content, contentHolder, null)
        // Suspends until the runnable and every child it launches have completed.
        coroutineScope(runnable)

    } catch (th: Throwable) {
        // Cleanup runs before the rethrow, so failures and cancellation still release the slot and
        // registrations.
        cleanup()
        throw th
    }
    cleanup()
}
