/*
 * Forwards pointer events from the host into handler coroutines. Each awaitPointerEventScope call
 * registers a ConditionProvider under a lock. Each f call starts the input job if needed, then
 * wakes, for that pass, every handler waiting on it. f also remembers the event while any pointer
 * is still down. j0 uses that event to replay a synthesized one through the Initial, Main and
 * Final passes in order. cancelPendingInput cancels the job and clears it, so the next f call
 * starts a new one; I0, a and f0 all route to it.
 */
package app.ui.pointer;

import androidx.compose.runtime.collection.MutableVector;

import W0.x0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.callbacks.CallbackLambda;
import app.tasks.IllegalResultException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

public final class PointerInputModifierNode extends w0.p_2 implements RadioFragment, t1.c_2, x0_2 {
    /**
     * Scratch copy of the registered handlers for one dispatch. It is refilled at the start of
     * each dispatch and emptied in its finally block.
     */
    public final MutableVector activeHandlers;
    public final MutableVector awaitingHandlers;
    /**
     * Same object as awaitingHandlers. It serves as the monitor for every read and write of that
     * list.
     */
    public final MutableVector awaitingHandlersLock;
    public long eventTimeMillis;
    public Object key1;
    public Object key2;
    /**
     * Set to the event of each Initial pass and to the synthesized event built in j0.
     */
    public PointerEvent lastInitialEvent;
    public PointerInputEventHandler pointerInputHandler;
    /**
     * Null until the first f call and again after cancelPendingInput. f uses the null to decide
     * whether to launch a new job.
     */
    public Job pointerInputJob;
    /**
     * The last event from f that still had at least one change not changed to up. It is null once
     * every change is up or the list is empty.
     */
    public PointerEvent pendingEvent;

    public PointerInputModifierNode(Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = obj;
        this.key2 = obj2;
        this.pointerInputHandler = pointerInputEventHandler;
        this.lastInitialEvent = PointerInputKt.EmptyPointerEvent;
        // Both vectors start with room for 16 handlers and a size of 0.
        MutableVector handlers = new MutableVector(new ConditionProvider[16], 0);
        this.awaitingHandlers = handlers;
        this.awaitingHandlersLock = handlers;
        this.activeHandlers = new MutableVector(new ConditionProvider[16], 0);
        this.eventTimeMillis = 0;
    }

    @Override
    public final void I0() {
        cancelPendingInput();
    }

    /**
     * Creates the x9.k object for the caller and a ConditionProvider bound to it. While holding
     * the lock, it adds the handler and starts function2 with the handler as both receiver and
     * completion. Resuming with Unit runs the block at once, up to its first suspension. Because
     * the add and the start happen under the same lock, dispatchPointerEvent's copy of
     * awaitingHandlers never sees a half-registered handler. The CallbackLambda registered
     * afterwards receives the same handler.
     */
    public final Object awaitPointerEventScope(Function2 function2, kotlin.coroutines.Continuation continuation) {
        Object resumeToken = x9.k.u;
        x9.k cancellable = new x9.k(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        cancellable.s();
        ConditionProvider handler = new ConditionProvider(this, cancellable);
        synchronized (this.awaitingHandlersLock) {
            this.awaitingHandlers.add(handler);
            Object undecided = kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED;
            kotlin.coroutines.Continuation interceptedOrSelf = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function2, handler, handler));
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            new kotlin.coroutines.SafeContinuation(interceptedOrSelf, suspended).resumeWith(Unit.INSTANCE);
        }
        cancellable.u(new CallbackLambda(18, handler));
        return cancellable.r();
    }

    public final void dispatchPointerEvent(PointerEvent event, PointerEventPass pass) {
        // The handlers are copied under the lock but resumed outside it. A handler registered
        // while a resume is running is therefore picked up at the next dispatch, not this one.
        synchronized (this.awaitingHandlersLock) {
            MutableVector active = this.activeHandlers;
            MutableVector awaiting = this.awaitingHandlers;
            active.addAll(active.getSize(), awaiting);
        }
        try {
            int ordinal = pass.ordinal();
            // Ordinal 1 goes in reverse order. Ordinals 0 and 2 fall through to the forward loop
            // below. Any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The Main pass visits the handlers in reverse order
                    MutableVector handlers = this.activeHandlers;
                    int i = handlers.getSize() - 1;
                    Object[] content = handlers.getContent();
                    // Only iterates if the last index fits the backing array. An empty vector
                    // gives -1, so the loop simply does not run.
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            ConditionProvider handler = (ConditionProvider) content[i];
                            if (pass == handler.s) {
                                x9.k waiting = handler.r;
                                if (waiting != null) {
                                    // r is cleared before resumeWith, so a handler's waiting
                                    // object is resumed at most once per pass, even if the resume
                                    // makes it wait again.
                                    handler.r = null;
                                    waiting.resumeWith(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new IllegalResultException(0);
                }
            }
            MutableVector handlers = this.activeHandlers;
            Object[] content = handlers.getContent();
            int count = handlers.getSize();
            int i = 0;
            while (i < count) {
                ConditionProvider handler = (ConditionProvider) content[i];
                if (pass == handler.s) {
                    x9.k waiting = handler.r;
                    if (waiting != null) {
                        handler.r = null;
                        waiting.resumeWith(event);
                    }
                }
                i++;
            }
        } finally {
            // Emptied even when a resume throws, so stale handlers never carry over into the next
            // dispatch.
            this.activeHandlers.clear();
        }
    }

    public final void cancelPendingInput() {
        Job job = this.pointerInputJob;
        if (job != null) {
            // The CompletionTask holding this message is the cancellation cause. Nulling the field
            // afterwards lets f launch a fresh job.
            job.cancel(new CompletionTask("Pointer input was reset", 1));
            this.pointerInputJob = null;
        }
    }

    @Override
    public final void a() {
        cancelPendingInput();
    }

    @Override
    public final float c() {
        return W0.l.x(this).N.c();
    }

    @Override
    public final void f(PointerEvent event, PointerEventPass pass, long timeMillis) {
        // The time is stored before dispatch, so handlers resumed below see this event's time.
        this.eventTimeMillis = timeMillis;
        if (pass == PointerEventPass.Initial) {
            this.lastInitialEvent = event;
        }
        if (this.pointerInputJob == null) {
            // Launched UNDISPATCHED, so the job's block runs right away, before
            // dispatchPointerEvent below.
            this.pointerInputJob = x9.A_2.w(D0(), null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new PointerInputJobBlock(this, null), 1);
        }
        dispatchPointerEvent(event, pass);
        List changes = (List) event.a;
        int size = changes.size();
        int i = 0;
        // Stops at the first change that is not up. For example, with one change up and one still
        // down, pendingEvent becomes this event. With every change up, or no changes, it becomes
        // null.
        while (true) {
            if (i >= size) {
                event = null;
                break;
            } else if (!PointerEventKt.changedToUpIgnoreConsumed((PointerInputChange) changes.get(i))) {
                break;
            } else {
                i++;
            }
        }
        this.pendingEvent = event;
    }

    @Override
    public final void f0() {
        cancelPendingInput();
    }

    @Override
    public final void j0() {
        // Does nothing unless f left a pending event in which at least one change has d set.
        // Otherwise pendingEvent is kept as it is.
        PointerEvent event = this.pendingEvent;
        if (event != null) {
            List changes = (List) event.a;
            int size = changes.size();
            int i = 0;
            boolean found = false;
            for (int i2 = 0; i2 < size; i2++) {
                if (((PointerInputChange) changes.get(i2)).d) {
                    found = true;
                }
            }
            if (found) {
                ArrayList arrayList = new ArrayList(changes.size());
                int size2 = changes.size();
                while (i < size2) {
                    PointerInputChange change = (PointerInputChange) changes.get(i);
                    // Each copy keeps a, b, c, e and i. It passes false in the fourth slot,
                    // repeats b, c and d in later slots, and ends with 0, 1.0f and 0.
                    arrayList.add(new PointerInputChange(change.a, change.b, change.c, false, change.e, change.b, change.c, change.d, change.d, change.i, 0, 1.0f, 0));
                    i++;
                }
                PointerEvent cancelEvent = new PointerEvent(arrayList, null);
                this.lastInitialEvent = cancelEvent;
                // Sent through all three passes in order, like a host event. pendingEvent is then
                // cleared, so a second j0 call does nothing.
                dispatchPointerEvent(cancelEvent, PointerEventPass.Initial);
                dispatchPointerEvent(cancelEvent, PointerEventPass.Main);
                dispatchPointerEvent(cancelEvent, PointerEventPass.Final);
                this.pendingEvent = null;
            }
        }
    }

    @Override
    public final float m() {
        return W0.l.x(this).N.m();
    }
}
