package app.player.ui;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Map;

public final class PlayerEmitAction implements A9.i_2 {
    public final int variant;
    public final PlayerViewModel viewModel;

    public PlayerEmitAction(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, W7.c_2 continuation) {
        Object value;
        A9.c0_2 mutableStateFlow;
        switch (this.variant) {
            case 0:
                S7.r unit = (S7.r) obj;
                ExoPlayer exoPlayer = (ExoPlayer) this.viewModel.playerFlow.getValue();
                // With no player yet, only the state is updated.
                if (exoPlayer != null) {
                    ((H.M_2) exoPlayer).F0();
                }
                // The state is reread and a new copy built until g accepts it, so each attempt
                // starts from the latest value.
                do {
                    mutableStateFlow = this.viewModel.state;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.g(value, PlayerState.copy$default((PlayerState) value, null, false, 0L, 0L, false, false, false, false, null, 0, null, 0, null,
                        0, false, null, false, null, false, null, false, null, 0, true, null, false, null, false,
                        false, false, false, false, false, null, 0, false, null, false, null, null, false, false,
                        false, -16777219, 8191)));
                return S7.r.a;
            default:
                Map map = (Map) obj;
                A9.c0_2 mutableStateFlow2 = this.viewModel.state;
                // Same retry loop; here the received map is written into the state.
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.g(value2, PlayerState.copy$default((PlayerState) value2, null, false, 0L, 0L, false, false, false, false, null, 0, null, 0, null,
                            0, false, map, false, null, false, null, false, null, 0, false, null, false, null, false,
                            false, false, false, false, false, null, 0, false, null, false, null, null, false, false,
                            false, -65537, 8191))) {
                        return S7.r.a;
                    }
                }
        }
    }
}
