/*
 * Packs small UI and session jobs into one Runnable that carries an int argument, a kind and a
 * target. run() casts the target by kind and applies the argument to it: sending an analytics
 * event, updating volume state, dropping a pending request id, scheduling, moving focus to a grid
 * position, or passing the value on to a consumer or a side sheet. Each kind depends on the
 * creator supplying a target of the matching type.
 */
package app.tasks

import session.ConnectionInfo
import session.DriftHandler
import session.SessionRunnable
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import base.Checks
import callbacks.ConstantCallback
import com.google.android.material.sidesheet.SideSheetBehavior
import com.branodor.app.biblioteca.TvBibliotecaFragment
import model.PlayerCallback
import app.movies.ui.MoviesFragment
import scheduling.Scheduler
import app.series.ui.SeriesFragment
import tasks.TaskRunnable
import util.LooperHandler
import util.ThreadedHandler
import java.util.function.IntConsumer

/**
 * Runs one of several small posted actions; [kind] selects the action, [arg] is its index or value.
 */
class DispatchRunnable(@JvmField val arg: Int, @JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    /**
     * Lets the fragment come second in the argument list and stores it as the target.
     */
    constructor(arg: Int, fragment: Fragment?, kind: Int) : this(arg, kind, fragment)

    /**
     * Always builds kind 0. The flag argument is not stored.
     */
    constructor(task: FragmentAdapterTask?, arg: Int, flag: Boolean) : this(arg, 0, task)

    override fun run() {
        val i = this.arg
        when (this.kind) {
            0 -> {
                val fragmentAdapterTask = this.target as FragmentAdapterTask
                val recyclerView = (
                    fragmentAdapterTask.holders[i].item as
                        ItemHolder
                    )
                    .type
                val fragment = fragmentAdapterTask.analytics
                // Sends event 1033 with a constant callback, stamped with the analytics object's
                // current event time.
                fragment.sendEvent(fragment.currentEventTime(), 1033, ConstantCallback(23))
            }
            1 -> {
                val playerCallback = this.target as PlayerCallback
                val tag = ThreadedHandler.tag
                val stateHandler = (playerCallback.player as PlayerWrapper).impl.volumeStateHandler
                val update = ValueFunction(i, 2)
                // State may only be updated from the thread that owns the foreground handler.
                Checks.checkState(Looper.myLooper() == (stateHandler.foregroundHandler as LooperHandler).handler.looper)
                // The counter is raised before the update is posted, so the pending work is
                // counted before it can run.
                stateHandler.pendingOperations++
                stateHandler.post(TaskRunnable(15, stateHandler, update))
                val state = stateHandler.foregroundState as Int?
                stateHandler.setState(i)
            }
            2 -> {
                val i1: Int? = i
                val driftHandler = this.target as DriftHandler
                val pendingIds = driftHandler.pendingIds
                // Removes the id from both the pending id set and the request map.
                pendingIds.remove(i1)
                driftHandler.pendingRequests.delete(i)
                val connectionInfo: ConnectionInfo? = driftHandler.connection
                // Example: a connection whose version is 4 posts SessionRunnable 500 ms after the
                // last pending id is removed. Version 5 or higher, or any remaining ids, posts
                // nothing.
                if (connectionInfo != null && connectionInfo.details.version < 5 && pendingIds.isEmpty()) {
                    driftHandler.handler.postDelayed(SessionRunnable(driftHandler, 1), 500L)
                }
            }
            3 -> (this.target as Scheduler).schedule(i)
            4 -> {
                val seriesFragment = this.target as SeriesFragment
                // Clamps the index to the last item. With 10 items, 15 becomes 9. An empty list
                // gives -1, which is skipped.
                val itemCount = seriesFragment.seriesAdapter.items.size - 1
                val clamped = if (i > itemCount) itemCount else i
                if (clamped >= 0) {
                    val layoutManager = seriesFragment.seriesGrid.layoutManager
                    if (layoutManager != null) {
                        val view = layoutManager.findViewByPosition(clamped)
                        // A position with no laid-out view is skipped, because findViewByPosition
                        // returns null for it.
                        if (view != null) view.requestFocus()
                    }
                }
            }
            5 -> {
                val moviesFragment = this.target as MoviesFragment
                val itemCount = moviesFragment.movieAdapter.movies.size - 1
                val clamped = if (i > itemCount) itemCount else i
                if (clamped >= 0) {
                    val layoutManager = moviesFragment.movieGrid.layoutManager
                    if (layoutManager != null) {
                        val view = layoutManager.findViewByPosition(clamped)
                        if (view != null) view.requestFocus()
                    }
                }
            }
            6 -> (this.target as IntConsumer).accept(i)
            // Focuses the view at the position only if one is currently laid out.
            7 -> (this.target as GridLayoutManager).findViewByPosition(i)?.requestFocus()

            8 -> TvBibliotecaFragment.focusPosition(i, this.target as TvBibliotecaFragment?)
            else -> {
                // Any kind not matched above, kind 9 or higher, lands here. It acts only when the
                // stored view is present.
                val behavior = this.target as SideSheetBehavior<View>
                val view: View? = behavior.p.get()
                if (view != null) {
                    behavior.t(view, i, false)
                }
            }
        }
    }
}
