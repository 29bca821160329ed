package app.player.ui;

public final class PlayerReleaseAction implements runtime.state.A_2 {
    public final int variant;
    public final I3.E_2 playerHolder;

    public PlayerReleaseAction(I3.E_2 playerView, int variant) {
        this.variant = variant;
        this.playerHolder = playerView;
    }

    @Override
    public final void a() {
        // Both variants behave the same: the holder's player is set to null.
        switch (this.variant) {
            case 0:
                this.playerHolder.setPlayer(null);
                return;
            default:
                this.playerHolder.setPlayer(null);
                return;
        }
    }
}
