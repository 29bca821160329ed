/*
 * Coroutine body that shows the pending aviso from the current RecompensasState as a long Android
 * toast and then asks the PlanViewModel to clear it. It never suspends; invoke builds a fresh
 * instance through create so each launch gets its own continuation while sharing the same state
 * holder, context and view model.
 */
package app.rewards;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import plan.PlanViewModel;
import plan.RecompensasState;

public final class ShowRewardsErrorToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $uiState;
    public final Context $context;
    public final PlanViewModel $viewModel;

    public ShowRewardsErrorToast(MutableState uiState, Context context, PlanViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$context = context;
        this.$viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PlanViewModel viewModel = this.$viewModel;
        return new ShowRewardsErrorToast(this.$uiState, this.$context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowRewardsErrorToast) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String notice = ((RecompensasState) this.$uiState.getValue()).getAviso();
        // With no aviso, nothing is shown and clearNotice is not called.
        if (notice != null) {
            Toast.makeText(this.$context, notice, 1).show();
            // Clearing after showing keeps the same notice from appearing again on the next run,
            // provided clearNotice removes it from the state read above.
            this.$viewModel.clearNotice();
        }

        return kotlin.Unit.INSTANCE;
    }
}
