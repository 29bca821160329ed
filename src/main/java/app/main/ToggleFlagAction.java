package app.main;

import app.rewards.RewardsScreenKt;

import runtime.state.a0;

public final class ToggleFlagAction implements g8.a_2 {
    public final int index;
    public final a0 flag;

    public ToggleFlagAction(a0 mutableState, int index) {
        this.index = index;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        S7.r unit = S7.r.a;
        // Index 0 sets the flag false and every other index sets it true; the value is set, never
        // flipped.
        switch (this.index) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            default:
                int none = RewardsScreenKt.NONE;
                this.flag.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
