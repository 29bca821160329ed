/*
 * A one-argument function object whose kind, fixed at construction, picks one action on the owner
 * view: 0 moves focus in an event's direction, 1 runs a callback on the owner handler's thread,
 * and any other kind builds a ConditionProvider from a coroutine scope and the text input service.
 */
package ui.platform

import android.os.Looper
import callbacks.CallbackRunnable
import focus.FocusDirectionEvent
import focus.FocusOwner
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class OwnerCallbacks(private val owner: AndroidComposeView, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val event = value as FocusDirectionEvent
                (owner.focusOwner as FocusOwner).moveFocus(event.direction, false)
                Unit
            }
            1 -> {
                val callback = value as () -> Unit
                owner.uncaughtExceptionHandler
                val ownerHandler = owner.handler
                // Run directly on the handler's thread, otherwise post to it
                if (ownerHandler?.looper === Looper.myLooper()) {
                    callback()
                } else {
                    val h = owner.handler
                    h?.post(CallbackRunnable(1, callback))
                }
                Unit
            }
            else -> {
                val scope = value as CoroutineScope
                val service = owner.textInputService
                ConditionProvider(owner, service, scope)
            }
        }
    }
}
