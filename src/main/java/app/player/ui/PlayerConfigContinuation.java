/*
 * Resume object for PlayerViewModel.switchToEpisode: invokeSuspend stores the result, marks a
 * resume through the sign bit of label and calls switchToEpisode(null, false, this). The config
 * field is not touched here.
 */
package app.player.ui;

import com.branodor.features.player.data.model.PlayerConfig;

public final class PlayerConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlayerConfig config;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public PlayerConfigContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        v9.d_2 companion = PlayerViewModel.Companion;
        return this.this$0.switchToEpisode(null, false, this);
    }
}
