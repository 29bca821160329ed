/*
 * Coroutine body that reads the current Boolean from a MutableState and hands it to callback.
 * invoke builds a new instance for the given continuation through create, keeping the same
 * callback and state, runs invokeSuspend on it directly and returns Unit. Nothing suspends, so the
 * callback has run before invoke returns.
 */
package app.player.ui2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import graphics.Brush;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

public final class StateCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final MutableState state;

    public StateCollectorCoroutine(kotlin.jvm.functions.Function1 callback, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateCollectorCoroutine(this.callback, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a coroutines.CoroutineScope, or this cast throws ClassCastException.
        StateCollectorCoroutine stateCollectorCoroutine = (StateCollectorCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        stateCollectorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MutableState mutableState = this.state;
        Brush brush = ZapScreensKt.gradientBrush;
        // The state is read when the body runs, not at construction, so the callback gets the
        // latest value; a non-Boolean value fails the cast.
        this.callback.invoke((Boolean) mutableState.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
