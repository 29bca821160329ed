package app.player.ui2;

import app.coroutine.impl.CoroutineSingletons;

import coroutines.CoroutineScope;
import functions.Function2;
import graphics.Brush;
import lambdas.SuspendLambda;

import runtime.state.MutableState;

/**
 * Reads the state's current value once and passes it to the callback. Later changes to the state
 * are not observed.
 */
public final class StateCollectorCoroutine extends SuspendLambda implements Function2 {
    public final functions.Function1 callback;
    public final MutableState state;

    public StateCollectorCoroutine(functions.Function1 callback, MutableState state, continuations.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation continuation) {
        return new StateCollectorCoroutine(this.callback, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateCollectorCoroutine stateCollectorCoroutine = (StateCollectorCoroutine) create((CoroutineScope) scope, (continuations.Continuation) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        stateCollectorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is read.
        results.ResultKt.throwOnFailure(result);
        MutableState mutableState = this.state;
        Brush brush = ZapScreensKt.gradientBrush;
        // The state must hold a Boolean; any other type fails this cast.
        this.callback.invoke((Boolean) mutableState.getValue());
        return core.Unit.INSTANCE;
    }
}
