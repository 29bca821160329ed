/*
 * Coroutine body for HomeFragment that, once started with a TaskScope, launches six collectors
 * into that scope and then returns. create makes a fresh instance for the same fragment and stores
 * the scope in L$0. invoke builds such an instance and runs invokeSuspend at once with Unit.
 * invokeSuspend reads the scope back and starts the collectors in a fixed order: update prompt,
 * activation prompt, toast, premium events, playback state and progress.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import launching.Launcher;
import launching.TaskScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BibliotecaStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the object passed to create; invokeSuspend casts it to TaskScope, so a value of any
     * other type fails there.
     */
    public Object L$0;
    public final HomeFragment this$0;

    public BibliotecaStartCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BibliotecaStartCoroutine bibliotecaStartCoroutine = new BibliotecaStartCoroutine(this.this$0, continuation);
        bibliotecaStartCoroutine.L$0 = obj;
        return bibliotecaStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BibliotecaStartCoroutine bibliotecaStartCoroutine = (BibliotecaStartCoroutine) create((TaskScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bibliotecaStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is rethrown here, before any collector is
        // launched.
        ResultKt.throwOnFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        HomeFragment homeFragment = this.this$0;
        // Each launch gets the fragment and a null continuation. The method does not wait on them
        // and returns Unit once the sixth launch call returns.
        Launcher.launch(scope, null, null, new UpdatePromptObserver(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new ActivationPromptObserver(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new ToastObserver(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new PremiumEventCollector(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new PlaybackStateCollector(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new ProgressCollector(homeFragment, null), 3);
        return Unit.INSTANCE;
    }
}
