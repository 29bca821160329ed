/*
 * Resume object for PlayerViewModel.loadEpisodeNavigation: invokeSuspend saves the result, sets
 * the sign bit of label to signal a resume and calls loadEpisodeNavigation(this). The int slots
 * I$0 and I$1 are not written here.
 */
package app.player.ui;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public ResumeContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        v9.d_2 companion = PlayerViewModel.Companion;
        return this.this$0.loadEpisodeNavigation(this);
    }
}
