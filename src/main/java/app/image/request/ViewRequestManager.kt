/*
 * Tracks the request bound to one ImageView and reacts to the view attaching to and detaching from
 * its window. Attaching restarts the stored request and marks it as restarted. Detaching cancels
 * the request's job and removes its lifecycle observers. getOrCreateDelegate reuses the current
 * delegate only right after such a restart and only on the main thread.
 */
package app.image.request

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.coroutine.CoroutineHandle

internal class ViewRequestManager(
    val view: ImageView,
) : View.OnAttachStateChangeListener {

    private var delegate: ViewDelegate? = null
    private var job: CoroutineHandle? = null
    private var request: RegisterUiState? = null

    private var isRestarted = false

    @Synchronized
    fun getOrCreateDelegate(): ViewDelegate {
        val delegate = this.delegate
        // The restart flag is consumed on first use, so a second call builds a fresh delegate and
        // cancels the pending job.
        if (delegate != null && Looper.myLooper() == Looper.getMainLooper() && isRestarted) {
            this.isRestarted = false
            return delegate
        }

        // Cancel the outstanding job.
        job?.cancel()
        job = null

        return ViewDelegate(view).also { this.delegate = it }
    }

    override fun onViewAttachedToWindow(v: View) {
        val request = request ?: return
        isRestarted = true
        request.restarter.restart(request.delegate)
    }

    override fun onViewDetachedFromWindow(v: View) {
        request?.run {
            job.cancel()
            observer?.let { lifecycle.removeObserver(it) }
            lifecycle.removeObserver(this)
        }
    }
}
