/*
 * Runs a coroutine body once, without suspending, that passes the captured FocusRequester to
 * B0.x_2.a. Any Throwable from that call is caught and wrapped with createFailure, and the body
 * returns Unit either way. Each invoke goes through create, which builds a new instance and stores
 * the CoroutineScope argument on it.
 */
package app.compose3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is set by create from its first argument, so each run holds the scope it was launched
     * with.
     */
    public Object scope;
    public final androidx.compose.ui.focus.FocusRequester session;

    public SessionStopCoroutine(androidx.compose.ui.focus.FocusRequester session, Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // A new instance is created per run so that the scope stored below belongs to this run
        // alone.
        SessionStopCoroutine item = new SessionStopCoroutine(session, continuation);
        item.scope = value;
        return item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionStopCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        androidx.compose.ui.focus.FocusRequester session = this.session;
        // The wrapped failure is not returned, so a Throwable from B0.x_2.a still ends with
        // Unit.INSTANCE.
        try {
            B0.x_2.a(session);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
