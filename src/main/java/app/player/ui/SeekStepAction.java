/*
 * Seeks the view model's player by a fixed ten seconds from its current position, then shows
 * "-10s" or "+10s" in the shared label and bumps the counter. The offset argument is not read. If
 * the view model holds no player, no seek happens but the label and counter still change.
 */
package app.player.ui;

import java.util.List;

// Double-tap handler: seeks ten seconds back (variant 0) or forward, never below zero.
public final class SeekStepAction implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final androidx.compose.runtime.MutableState label;
    public final androidx.compose.runtime.MutableIntState counter;
    public final PlayerViewModel viewModel;

    public SeekStepAction(PlayerViewModel playerViewModel, androidx.compose.runtime.MutableState labelState, androidx.compose.runtime.MutableIntState counterState, int variant) {
        this.variant = variant;
        this.viewModel = playerViewModel;
        this.label = labelState;
        this.counter = counterState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                C0.b_2 offset = (C0.b_2) obj;
                androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) this.viewModel.playerHolder.player;
                if (player != null) {
                    // Example: at 4000 ms a back step gives -6000, which is clamped to 0; at 25000
                    // ms it gives 15000.
                    long target = player.getCurrentPosition() + -10000L;
                    this.viewModel.seekToMs(target >= 0L ? target : 0L);
                }
                List items = PlayerConstants.ITEMS;
                this.label.setValue("-10s");
                // Incrementing on every call gives observers a change even when the label text
                // stays the same, as with two back steps in a row.
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            default:
                C0.b_2 offset2 = (C0.b_2) obj;
                androidx.media3.exoplayer.ExoPlayer player2 = (androidx.media3.exoplayer.ExoPlayer) this.viewModel.playerHolder.player;
                if (player2 != null) {
                    // Forward steps are not capped at the media duration here; only the lower
                    // bound of 0 is applied.
                    long target2 = player2.getCurrentPosition() + 10000L;
                    this.viewModel.seekToMs(target2 >= 0L ? target2 : 0L);
                }
                List items2 = PlayerConstants.ITEMS;
                this.label.setValue("+10s");
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
