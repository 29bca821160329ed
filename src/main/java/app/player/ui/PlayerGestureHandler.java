/*
 * Pointer input handler for the player surface that passes a SeekStepAction and a PlayerTapAction
 * for the same view model to f2_2.d. Variant 0 wires the ten-second backward seek with tap action
 * 1; any other variant wires the forward seek with tap action 2. The label and counter states are
 * handed on to SeekStepAction, which writes both on each seek.
 */
package app.player.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import z.f2_2;

public final class PlayerGestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final androidx.compose.runtime.MutableState label;
    public final androidx.compose.runtime.MutableIntState counter;
    public final PlayerViewModel viewModel;

    public PlayerGestureHandler(PlayerViewModel playerViewModel, androidx.compose.runtime.MutableState labelState, androidx.compose.runtime.MutableIntState counterState, int variant) {
        this.variant = variant;
        this.viewModel = playerViewModel;
        this.label = labelState;
        this.counter = counterState;
    }

    @Override
    public final Object invoke(Q0.z_2 pointerScope, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                PlayerViewModel playerViewModel = this.viewModel;
                Object result = f2_2.d(pointerScope, new SeekStepAction(playerViewModel, this.label, this.counter, 0), null, new PlayerTapAction(playerViewModel, 1), continuation, 6);
                // A suspended result is passed back unchanged so the caller suspends too; any
                // completed result is replaced by Unit.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            default:
                PlayerViewModel playerViewModel2 = this.viewModel;
                Object result2 = f2_2.d(pointerScope, new SeekStepAction(playerViewModel2, this.label, this.counter, 1), null, new PlayerTapAction(playerViewModel2, 2), continuation, 6);
                return result2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : kotlin.Unit.INSTANCE;
        }
    }
}
