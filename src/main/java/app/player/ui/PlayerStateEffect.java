package app.player.ui;

import com.branodor.features.player.ui.mobile.PlayerActivity;

public final class PlayerStateEffect extends Y7.i_2 implements g8.n_2 {
    public final PlayerActivity activity;
    public final g0.a0 supportsPip;

    public PlayerStateEffect(PlayerActivity playerActivity, g0.a0 supportsPipState, W7.c_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.supportsPip = supportsPipState;
    }

    @Override
    public final W7.c_2 create(Object obj, W7.c_2 continuation) {
        return new PlayerStateEffect(this.activity, this.supportsPip, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerStateEffect playerStateEffect = (PlayerStateEffect) create((x9.y_2) obj, (W7.c_2) obj2);
        S7.r unit = S7.r.a;
        // invokeSuspend here never suspends, so its result is dropped and Unit returned.
        playerStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(obj);
        // pipSupported is only set to true here, never back to false, so once seen it stays on.
        if (((Boolean) this.supportsPip.getValue()).booleanValue()) {
            this.activity.pipSupported = true;
        }
        return S7.r.a;
    }
}
