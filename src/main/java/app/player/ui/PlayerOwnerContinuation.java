/*
 * Resume object for PlayerViewModel.fetchZapChannels: invokeSuspend keeps the result, flags a
 * resume in the sign bit of label and calls fetchZapChannels(this$0, null, this). The current
 * field is not written here.
 */
package app.player.ui;

public final class PlayerOwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlayerViewModel current;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public PlayerOwnerContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.fetchZapChannels(this.this$0, null, this);
    }
}
