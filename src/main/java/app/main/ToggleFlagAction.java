/*
 * Function0 that sets the captured MutableState to false for index 0 and to true for any other
 * index. RewardsScreenContent uses index 0 as the rewards dialog's dismiss action.
 */
package app.main;

import app.rewards.RewardsScreenKt;

import androidx.compose.runtime.MutableState;

public final class ToggleFlagAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final MutableState flag;

    public ToggleFlagAction(MutableState mutableState, int index) {
        this.index = index;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
