/*
 * Flow collector that writes into PlayerViewModel state, with its behavior chosen by variant.
 * Variant 0 receives Unit, calls F0 on the current player when one exists, then updates state; any
 * other variant receives a Map and stores it in state. Both update state with a read, copy,
 * compareAndSet loop, so a concurrent writer that changes state between the read and the write
 * forces a retry with the fresh value instead of being overwritten.
 */
package app.player.ui;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Map;

public final class PlayerEmitAction implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final PlayerViewModel viewModel;

    public PlayerEmitAction(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Object value;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        switch (this.variant) {
            case 0:
                kotlin.Unit unit = (kotlin.Unit) obj;
                ExoPlayer exoPlayer = (ExoPlayer) this.viewModel.playerFlow.getValue();
                // When there is no player yet, only the state update happens.
                if (exoPlayer != null) {
                    ((H.M_2) exoPlayer).F0();
                }
                do {
                    mutableStateFlow = this.viewModel.state;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, PlayerState.copy$default((PlayerState) value, null, false, 0L, 0L, false, false, false, false, null, 0, null, 0, null,
                        0, false, null, false, null, false, null, false, null, 0, true, null, false, null, false,
                        false, false, false, false, false, null, 0, false, null, false, null, null, false, false,
                        false, -16777219, 8191)));
                return kotlin.Unit.INSTANCE;
            default:
                Map map = (Map) obj;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    // The loop exits only through this return, after the emitted map has been
                    // written by one successful compareAndSet.
                    if (mutableStateFlow2.compareAndSet(value2, PlayerState.copy$default((PlayerState) value2, null, false, 0L, 0L, false, false, false, false, null, 0, null, 0, null,
                            0, false, map, false, null, false, null, false, null, 0, false, null, false, null, false,
                            false, false, false, false, false, null, 0, false, null, false, null, null, false, false,
                            false, -65537, 8191))) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
        }
    }
}
