package app.ui.pointer;

import W0.x0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.callbacks.CallbackLambda;
import app.tasks.IllegalResultException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x9.l0_2;
import x9.s0_2;

/**
 * Handlers waiting for pointer events are queued and then resumed once per pass. The input job
 * starts lazily and is cancelled whenever the node resets.
 */
public final class PointerInputModifierNode extends w0.p_2 implements RadioFragment, t1.c_2, x0_2 {
    public final h0.e_2 activeHandlers;
    public final h0.e_2 awaitingHandlers;
    public final h0.e_2 awaitingHandlersLock;
    public long eventTimeMillis;
    public Object key1;
    public Object key2;
    public PointerEvent lastInitialEvent;
    public PointerInputEventHandler pointerInputHandler;
    public s0_2 pointerInputJob;
    public PointerEvent pendingEvent;

    public PointerInputModifierNode(Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = obj;
        this.key2 = obj2;
        this.pointerInputHandler = pointerInputEventHandler;
        this.lastInitialEvent = PointerInputKt.EmptyPointerEvent;
        h0.e_2 handlers = new h0.e_2(new ConditionProvider[16]);
        this.awaitingHandlers = handlers;
        // The lock is the awaiting list itself, so every access to awaitingHandlers must
        // synchronize on the same object.
        this.awaitingHandlersLock = handlers;
        this.activeHandlers = new h0.e_2(new ConditionProvider[16]);
        // Both lists start with capacity 16.
        this.eventTimeMillis = 0;
    }

    @Override
    public final void I0() {
        cancelPendingInput();
    }

    public final Object awaitPointerEventScope(Function2 function2, W7.c_2 continuation) {
        Object resumeToken = x9.k.u;
        x9.k cancellable = new x9.k(1, android.support.v4.media.session.b_2.I(continuation));
        cancellable.s();
        ConditionProvider handler = new ConditionProvider(this, cancellable);
        // The handler is queued under the lock before its block starts, so a dispatch running on
        // another thread cannot skip it.
        synchronized (this.awaitingHandlersLock) {
            this.awaitingHandlers.b(handler);
            Object undecided = W7.j_2.q;
            W7.c_2 interceptedOrSelf = android.support.v4.media.session.b_2.I(android.support.v4.media.session.b_2.u(handler, handler, function2));
            X7.a_2 suspended = X7.a_2.COROUTINE_SUSPENDED;
            new W7.j_2(interceptedOrSelf).resumeWith(Unit.INSTANCE);
        }
        // The cancellation callback is attached only after the block has been started.
        cancellable.u(new CallbackLambda(18, handler));
        return cancellable.r();
    }

    public final void dispatchPointerEvent(PointerEvent event, PointerEventPass pass) {
        synchronized (this.awaitingHandlersLock) {
            h0.e_2 active = this.activeHandlers;
            h0.e_2 awaiting = this.awaitingHandlers;
            // Waiters are copied into activeHandlers under the lock, and the loops below run
            // without it. Handlers added while an event is being resumed go into awaitingHandlers
            // and are seen on the next dispatch.
            active.c(active.r, awaiting);
        }
        try {
            int ordinal = pass.ordinal();
            // Ordinals 0 and 2 run in list order, ordinal 1 in reverse, and any other ordinal
            // throws.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The Main pass visits the handlers in reverse order
                    h0.e_2 handlers = this.activeHandlers;
                    int i = handlers.r - 1;
                    Object[] content = handlers.p;
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            ConditionProvider handler = (ConditionProvider) content[i];
                            if (pass == handler.s) {
                                x9.k waiting = handler.r;
                                if (waiting != null) {
                                    // The slot is cleared before resuming, so each waiter is
                                    // resumed at most once per wait.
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
            h0.e_2 handlers = this.activeHandlers;
            Object[] content = handlers.p;
            int count = handlers.r;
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
            // The snapshot is cleared even when a resume throws, so stale handlers are not
            // dispatched again.
            this.activeHandlers.g();
        }
    }

    public final void cancelPendingInput() {
        l0_2 job = this.pointerInputJob;
        if (job != null) {
            job.t(new CompletionTask("Pointer input was reset", 1));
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
        this.eventTimeMillis = timeMillis;
        // Only the Initial pass replaces lastInitialEvent; Main and Final keep the earlier one.
        if (pass == PointerEventPass.Initial) {
            this.lastInitialEvent = event;
        }
        if (this.pointerInputJob == null) {
            // The job is created on the first event and again after each reset. UNDISPATCHED
            // starts it immediately, before this event is dispatched.
            this.pointerInputJob = x9.A_2.w(D0(), null, x9.z_2.UNDISPATCHED, new PointerInputJobBlock(this, null), 1);
        }
        dispatchPointerEvent(event, pass);
        List changes = (List) event.a;
        int size = changes.size();
        int i = 0;
        // pendingEvent stays non-null only if at least one change is not up. For example, two
        // changes that both went up give null, and so does an empty change list.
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
        // A pending event without any change whose d is true is left in place.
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
                    // Each change is copied with its current values repeated as the previous ones,
                    // false for the fourth argument, and 1.0f as the scale.
                    arrayList.add(new PointerInputChange(change.a, change.b, change.c, false, change.e, change.b, change.c, change.d, change.d, change.i, 0, 1.0f, 0));
                    i++;
                }
                PointerEvent cancelEvent = new PointerEvent(arrayList, null);
                this.lastInitialEvent = cancelEvent;
                // The synthetic event goes through all three passes in order, so every waiter sees
                // it whatever pass it waits on.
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
