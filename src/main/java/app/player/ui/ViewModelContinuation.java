/*
 * Resume object for PlayerViewModel.restorePosition: invokeSuspend holds the result, flags a
 * resume in the sign bit of label and calls restorePosition(this$0, null, this) with itself as the
 * continuation.
 */
package app.player.ui;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public ViewModelContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.restorePosition(this.this$0, null, this);
    }
}
