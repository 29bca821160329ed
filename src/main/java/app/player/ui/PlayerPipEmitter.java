/*
 * Flow collectors that push Boolean emissions into PlayerActivity and return Unit. Variant 0
 * refreshes the picture-in-picture params on each value, passing it to buildPipParams where the
 * back action passes isPlaying. Any other variant reacts only to false: it turns vertical
 * fullscreen off and reapplies the layout if it was on, and ignores true.
 */
package app.player.ui;

import com.branodor.features.player.ui.mobile.PlayerActivity;

public final class PlayerPipEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final PlayerActivity activity;

    public PlayerPipEmitter(PlayerActivity playerActivity, int variant) {
        this.variant = variant;
        this.activity = playerActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlayerActivity playerActivity = this.activity;
        switch (this.variant) {
            case 0:
                boolean flag = ((Boolean) obj).booleanValue();
                PlayerActivity.Companion companion = PlayerActivity.Companion;
                playerActivity.setPictureInPictureParams(playerActivity.buildPipParams(flag));
                return unit;
            default:
                if (!((Boolean) obj).booleanValue()) {
                    PlayerActivity.Companion companion2 = PlayerActivity.Companion;
                    androidx.compose.runtime.MutableState verticalState = playerActivity.verticalFullscreen;
                    // This check skips applyVerticalFullscreen when the flag is already off.
                    if (((Boolean) verticalState.getValue()).booleanValue()) {
                        verticalState.setValue(Boolean.FALSE);
                        playerActivity.applyVerticalFullscreen();
                    }
                }
                return unit;
        }
    }
}
