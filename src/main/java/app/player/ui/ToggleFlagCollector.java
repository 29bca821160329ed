/*
 * Suspend lambda that returns the Boolean it is given, unchanged. invoke unboxes the argument, so
 * null fails there, then create stores it in a fresh instance whose invokeSuspend rethrows a
 * failed result and returns the stored flag boxed. It never suspends and does not invert the
 * value.
 */
package app.player.ui;

public final class ToggleFlagCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean flag;

    public ToggleFlagCollector(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return ((ToggleFlagCollector) create(bool, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Arity is always 2 here, whatever arity the calling instance was built with.
        ToggleFlagCollector toggleFlagCollector = new ToggleFlagCollector(2, continuation);
        toggleFlagCollector.flag = (Boolean) obj;
        return toggleFlagCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.flag);
    }
}
