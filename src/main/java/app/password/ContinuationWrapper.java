/*
 * Holds the resume point of PasswordViewModel.loadState. invokeSuspend records the resumed value
 * in result, flags label, then calls loadState again, passing this same object, which carries
 * both.
 */
package app.password;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordViewModel viewModel;

    public ContinuationWrapper(PasswordViewModel passwordViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return PasswordViewModel.loadState(this.viewModel, this);
    }
}
