/*
 * Resume object for PlayerViewModel.awaitChannels: invokeSuspend stores the incoming result, sets
 * the sign bit of label to mark a resume, and calls awaitChannels again on the same view model
 * with itself.
 */
package app.player.ui;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public LoadContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.awaitChannels(this.this$0, this);
    }
}
