/*
 * Dispose callback for a Compose effect that sets the PlayerView's player to null; both variants
 * do the same, so the view stops referencing the player once the effect leaves composition.
 */
package app.player.ui;

public final class PlayerReleaseAction implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;
    public final androidx.media3.ui.PlayerView playerHolder;

    public PlayerReleaseAction(androidx.media3.ui.PlayerView playerView, int variant) {
        this.variant = variant;
        this.playerHolder = playerView;
    }

    @Override
    public final void dispose() {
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
