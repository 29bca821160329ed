package app.player.ui2;

import app.coroutine.impl.CoroutineSingletons;

import coroutines.CoroutineScope;
import functions.Function2;
import lambdas.SuspendLambda;

/**
 * A coroutine body that runs the action once, synchronously, and completes without ever
 * suspending.
 */
public final class ActionCoroutine extends SuspendLambda implements Function2 {
    public final functions.Function0 action;

    public ActionCoroutine(functions.Function0 action, continuations.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation continuation) {
        return new ActionCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActionCoroutine actionCoroutine = (ActionCoroutine) create((CoroutineScope) scope, (continuations.Continuation) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        // The result of invokeSuspend is ignored; Unit is returned either way.
        actionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the action can run.
        results.ResultKt.throwOnFailure(result);
        this.action.invoke();
        return core.Unit.INSTANCE;
    }
}
