package app.player.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import z.f2_2;

/**
 * Variant 0 pairs the backward SeekStepAction with PlayerTapAction 1; any other variant pairs the
 * forward one with PlayerTapAction 2. Both share label and counter.
 */
public final class PlayerGestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final g0.a0 label;
    public final g0.g0_2 counter;
    public final PlayerViewModel viewModel;

    public PlayerGestureHandler(PlayerViewModel playerViewModel, g0.a0 labelState, g0.g0_2 counterState, int variant) {
        this.variant = variant;
        this.viewModel = playerViewModel;
        this.label = labelState;
        this.counter = counterState;
    }

    @Override
    public final Object invoke(Q0.z_2 pointerScope, W7.c_2 continuation) {
        switch (this.variant) {
            case 0:
                PlayerViewModel playerViewModel = this.viewModel;
                Object result = f2_2.d(pointerScope, new SeekStepAction(playerViewModel, this.label, this.counter, 0), null, new PlayerTapAction(playerViewModel, 1), continuation, 6);
                // A suspension marker is returned as is so the coroutine can resume; any other
                // result becomes Unit.
                return result == X7.a_2.COROUTINE_SUSPENDED ? result : S7.r.a;
            default:
                PlayerViewModel playerViewModel2 = this.viewModel;
                Object result2 = f2_2.d(pointerScope, new SeekStepAction(playerViewModel2, this.label, this.counter, 1), null, new PlayerTapAction(playerViewModel2, 2), continuation, 6);
                return result2 == X7.a_2.COROUTINE_SUSPENDED ? result2 : S7.r.a;
        }
    }
}
