package app.rewards;

import android.content.Context;
import android.widget.Toast;

import runtime.state.a0;

import plan.PlanViewModel;
import plan.RecompensasState;

public final class ShowRewardsErrorToast extends Y7.i_2 implements g8.n_2 {
    public final a0 $uiState;
    public final Context $context;
    public final PlanViewModel $viewModel;

    public ShowRewardsErrorToast(a0 uiState, Context context, PlanViewModel viewModel, W7.c_2 continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$context = context;
        this.$viewModel = viewModel;
    }

    @Override
    public final W7.c_2 create(Object value, W7.c_2 continuation) {
        PlanViewModel viewModel = this.$viewModel;
        return new ShowRewardsErrorToast(this.$uiState, this.$context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowRewardsErrorToast) this.create((x9.y_2) scope, (W7.c_2) continuation)).invokeSuspend(S7.r.a);
    }

    /**
     * The notice is read once per run. A null notice leaves the view model untouched.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        X7.a_2 suspended = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(result);
        String notice = ((RecompensasState) this.$uiState.getValue()).notice;
        if (notice != null) {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.$context, notice, 1).show();
            // clearNotice is called only after a toast has been shown, never when notice is null.
            this.$viewModel.clearNotice();
        }

        return S7.r.a;
    }
}
