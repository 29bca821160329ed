package app.ui2;

import continuations.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import intrinsics.SuspendState;
import launching.Launcher;
import launching.TaskScope;
import results.ResultChecks;
import suspending.SuspendBlock;

/**
 * Coroutine body bound to a HomeFragment. It launches six observers and collectors in the given
 * scope and returns Unit without waiting for any of them.
 */
public final class BibliotecaStartCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object L$0;
    public final HomeFragment this$0;

    public BibliotecaStartCoroutine(HomeFragment homeFragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        BibliotecaStartCoroutine bibliotecaStartCoroutine = new BibliotecaStartCoroutine(this.this$0, continuation);
        // L$0 holds the TaskScope that invokeSuspend reads back and launches into.
        bibliotecaStartCoroutine.L$0 = obj;
        return bibliotecaStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BibliotecaStartCoroutine bibliotecaStartCoroutine = (BibliotecaStartCoroutine) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        bibliotecaStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is launched.
        ResultChecks.rethrowFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        HomeFragment homeFragment = this.this$0;
        // Each observer gets its own launch in the same scope. The order here is only launch
        // order, and every one receives the same fragment.
        Launcher.launch(scope, null, null, new UpdatePromptObserver(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new ActivationPromptObserver(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new ToastObserver(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new PremiumEventCollector(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new PlaybackStateCollector(homeFragment, null), 3);
        Launcher.launch(scope, null, null, new ProgressCollector(homeFragment, null), 3);
        return UnitValue.INSTANCE;
    }
}
