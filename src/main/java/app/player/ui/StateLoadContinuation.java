/*
 * Resume object for PlayerViewModel.autoPlayNextEpisode: invokeSuspend records the result, sets
 * the sign bit of label to mark a resume and calls autoPlayNextEpisode again with itself.
 */
package app.player.ui;

public final class StateLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public StateLoadContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.autoPlayNextEpisode(this.this$0, this);
    }
}
