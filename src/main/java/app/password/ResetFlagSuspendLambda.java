/*
 * Coroutine body that reacts to a successful account creation. It reads the RevendedorState held
 * in stateA, and when crearOk is true it sets stateB to false and resets the view model. It
 * finishes in one pass without suspending and returns Unit.
 */
package app.password;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ResetFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordViewModel viewModel;
    public final MutableState stateA;
    public final MutableState stateB;

    public ResetFlagSuspendLambda(PasswordViewModel passwordViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = passwordViewModel;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies the three captured references into a fresh instance bound to the given
        // continuation, so each run gets its own coroutine object.
        return new ResetFlagSuspendLambda(this.viewModel, this.stateA, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be an kotlinx.coroutines.CoroutineScope, or the cast throws ClassCastException.
        return ((ResetFlagSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        List list = ResellerScreensKt.planOptions;
        MutableState mutableState = this.stateA;
        // Once the account was created, close the form and reset the view model
        if (((RevendedorState) mutableState.getValue()).crearOk) {
            this.stateB.setValue(Boolean.FALSE);
            this.viewModel.resetState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
