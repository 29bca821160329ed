package app.password;

import Y7.c_2;

/**
 * Holds result and label for PasswordViewModel.loadState, which receives this same object when it
 * resumes.
 */
public final class ContinuationWrapper extends c_2 {
    public Object result;
    public int label;
    public final PasswordViewModel viewModel;

    public ContinuationWrapper(PasswordViewModel passwordViewModel, c_2 continuation) {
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
