/*
 * Runs a coroutine body once, without suspending. It reads the PlayerState held in stateA, and if
 * the channel list is not showing it sets stateB to false. Each invoke builds a fresh instance
 * through create, so runs share only the two state objects, not any per-run fields.
 */
package app.compose3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.player.ui.PlayerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State stateA;
    public final MutableState stateB;

    public ResetFlagCoroutine(State stateA, MutableState stateB, Continuation continuation) {
        super(2, continuation);
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResetFlagCoroutine(stateA, stateB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        // The cast assumes stateA holds a PlayerState. When the channel list is showing, stateB
        // keeps whatever value it already had.
        if (!((PlayerState) stateA.getValue()).getShowChannelList()) {
            stateB.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
