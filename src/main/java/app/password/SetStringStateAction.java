package app.password;

import runtime.state.a0;
import g8.a_2;
import java.util.List;

public final class SetStringStateAction implements a_2 {
    public final int index;
    public final String value;
    public final a0 state;

    public SetStringStateAction(String str, a0 mutableState, int i) {
        this.index = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        S7.r unit = S7.r.a;
        String str = value;
        a0 mutableState = state;
        // Both branches store value into state, so index changes no behaviour here.
        switch (index) {
            case 0:
                List list = ResellerScreensKt.planOptions;
                mutableState.setValue(str);
                return unit;
            default:
                List list2 = ResellerScreensKt.planOptions;
                mutableState.setValue(str);
                return unit;
        }
    }
}
