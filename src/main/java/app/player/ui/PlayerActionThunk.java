/*
 * Zero-argument action on a PlayerViewModel: variant 0 returns the configured content id, and any
 * other variant calls restartFromPosition with a new argument object and returns Unit, so callers
 * of that variant get no id back.
 */
package app.player.ui;

public final class PlayerActionThunk implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final PlayerViewModel viewModel;

    public PlayerActionThunk(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.viewModel.config.getContentId();
            default:
                v9.d_2 companion = PlayerViewModel.Companion;
                this.viewModel.restartFromPosition(new u0.a_2(26));
                return kotlin.Unit.INSTANCE;
        }
    }
}
