/*
 * Zero-argument callbacks for PlayerActivity, chosen by variant, each returning Unit. Variants 0
 * to 2 simply close the activity; 3 handles the back press, 4 enters picture-in-picture, and any
 * other value toggles fullscreen. The back and fullscreen paths both read and write the activity's
 * verticalFullscreen state and call applyVerticalFullscreen after each change so the layout
 * follows the flag.
 */
package app.player.ui;

import com.branodor.features.player.ui.mobile.PlayerActivity;

public final class PlayerBackAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final PlayerActivity activity;

    public PlayerBackAction(PlayerActivity playerActivity, int variant) {
        this.variant = variant;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlayerActivity playerActivity = this.activity;
        switch (this.variant) {
            case 0:
                playerActivity.finish();
                return unit;
            case 1:
                playerActivity.finish();
                return unit;
            case 2:
                playerActivity.finish();
                return unit;
            case 3:
                // Back: leave vertical fullscreen, then landscape, then close.
                PlayerActivity.Companion companion = PlayerActivity.Companion;
                if (!((Boolean) playerActivity.verticalFullscreen.getValue()).booleanValue()) {
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; requesting 1
                    // (portrait) happens only when userRotated is set, so an activity that reached
                    // landscape without that flag closes instead.
                    if (playerActivity.getResources().getConfiguration().orientation == 2 && playerActivity.userRotated) {
                        playerActivity.setRequestedOrientation(1);
                    } else {
                        playerActivity.finish();
                    }
                } else {
                    playerActivity.verticalFullscreen.setValue(Boolean.FALSE);
                    playerActivity.applyVerticalFullscreen();
                }
                return unit;
            case 4:
                PlayerActivity.Companion companion2 = PlayerActivity.Companion;
                // PiP params are built from the isPlaying value in the view model state at the
                // moment of the call.
                playerActivity.enterPictureInPictureMode(playerActivity.buildPipParams(((PlayerState) ((kotlinx.coroutines.flow.StateFlow) playerActivity.getViewModel().getState()).getValue()).isPlaying()));
                return unit;
            default:
                // Fullscreen toggle: vertical videos toggle in place, others rotate the screen.
                PlayerActivity.Companion companion3 = PlayerActivity.Companion;
                if (((PlayerState) ((kotlinx.coroutines.flow.StateFlow) playerActivity.getViewModel().getState()).getValue()).getVideoVertical()) {
                    androidx.compose.runtime.MutableState verticalState = playerActivity.verticalFullscreen;
                    verticalState.setValue(!((Boolean) verticalState.getValue()).booleanValue());
                    playerActivity.applyVerticalFullscreen();
                } else {
                    // With Android orientation codes, a current orientation of 1 (portrait)
                    // requests 0, landscape; a current orientation of 2 (landscape) requests 1,
                    // portrait.
                    playerActivity.setRequestedOrientation(playerActivity.getResources().getConfiguration().orientation != 2 ? 0 : 1);
                }
                return unit;
        }
    }
}
