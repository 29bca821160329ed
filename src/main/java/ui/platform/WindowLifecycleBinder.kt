/*
 * Binds a view's composition to a window lifecycle as a ViewCompositionStrategy and returns the ()
 * -> Unit produced by whichever path runs. An attached view gets its lifecycle installed at once,
 * while a detached view first gets an attach listener.
 */
package ui.platform

import actions.ViewAction
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.movies.ui.RefAction
import kotlin.jvm.internal.Ref
import ui.internal.Preconditions

class WindowLifecycleBinder : W7.g_2, ViewCompositionStrategy, l1.c_2 {

    override fun installFor(view: HostView): () -> Unit {
        return if (view.isAttachedToWindow) {
            val owner = view.findViewTreeLifecycleOwner()
            if (owner != null) {
                val lifecycle = owner.lifecycle
                ViewUtils.installLifecycle(view, lifecycle)
            } else {
                val msg = "View tree for $view has no ViewTreeLifecycleOwner"
                // Reaching this means the attached view has no lifecycle owner in its tree;
                // throwIllegalState is called with a message naming the view.
                Preconditions.throwIllegalState(msg)
            }
        } else {
            // Not attached yet: wait for attachment through a listener
            val ref = Ref.ObjectRef<() -> Unit>()
            // The same ObjectRef goes to the listener and to the returned RefAction, so the
            // disposer stored into it after creation is visible to both.
            val listener = PlaylistHolder(0, view, ref)
            view.addOnAttachStateChangeListener(listener)
            val disposer = ViewAction(24, view, listener)
            ref.element = disposer
            RefAction(11, ref)
        }
    }

    companion object {
        @JvmField
        val PLAIN_INSTANCE = WindowLifecycleBinder()

        @JvmField
        val SECOND_INSTANCE = WindowLifecycleBinder()

        @JvmField
        val DEFAULT_RESOLVER = DefaultResolver()
    }
}
