package app.player.ui;

import com.branodor.features.player.ui.mobile.PlayerActivity;

public final class PlayerPipEmitter implements A9.i_2 {
    public final int variant;
    public final PlayerActivity activity;

    public PlayerPipEmitter(PlayerActivity playerActivity, int variant) {
        this.variant = variant;
        this.activity = playerActivity;
    }

    @Override
    public final Object emit(Object obj, W7.c_2 continuation) {
        S7.r unit = S7.r.a;
        PlayerActivity playerActivity = this.activity;
        switch (this.variant) {
            case 0:
                boolean flag = ((Boolean) obj).booleanValue();
                int companion = PlayerActivity.Companion;
                // Each emitted flag rebuilds the PiP params, keeping the system's PiP settings in
                // step with it.
                playerActivity.setPictureInPictureParams(playerActivity.buildPipParams(flag));
                return unit;
            default:
                // On false, vertical fullscreen is turned off and reapplied; when it is already
                // off, nothing is done.
                if (!((Boolean) obj).booleanValue()) {
                    int companion2 = PlayerActivity.Companion;
                    g0.j0_2 verticalState = playerActivity.verticalFullscreen;
                    if (((Boolean) verticalState.getValue()).booleanValue()) {
                        verticalState.setValue(Boolean.FALSE);
                        playerActivity.applyVerticalFullscreen();
                    }
                }
                return unit;
        }
    }
}
