/*
 * A coroutine body that reads the notice from the UI state once per run. If a notice is there, it
 * shows it as a long toast and then asks the view model to clear it. When the notice is null it
 * does nothing and just completes.
 */
package app.rewards;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import plan.PlanViewModel;
import plan.RecompensasState;

public final class RewardsErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState uiState;

    public final Context context;

    public final PlanViewModel viewModel;

    public RewardsErrorToast(MutableState uiState, Context context, PlanViewModel planViewModel, Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.context = context;
        this.viewModel = planViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardsErrorToast(this.uiState, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call binds a fresh copy to the new continuation and runs it straight away with
        // Unit.
        return ((RewardsErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int none = RewardsScreenKt.NONE;
        // The state must hold a RecompensasState, or the cast throws.
        String str = ((RecompensasState) this.uiState.getValue()).notice;
        // Shows a pending notice once, then clears it.
        if (str != null) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, str, 1).show();
            this.viewModel.clearNotice();
        }
        return Unit.INSTANCE;
    }
}
