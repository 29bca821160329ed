package app.password;

import com.branodor.features.auth.data.model.RevendedorCuenta;
import runtime.state.a0;
import g8.a_2;
import java.util.List;

public final class SetAccountStateAction implements a_2 {
    public final int index;
    public final RevendedorCuenta account;
    public final a0 state;

    public SetAccountStateAction(RevendedorCuenta revendedorCuenta, a0 mutableState, int i) {
        this.index = i;
        this.account = revendedorCuenta;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        S7.r unit = S7.r.a;
        RevendedorCuenta revendedorCuenta = account;
        a0 mutableState = state;
        // All three branches store account into state. An index of 2 or above takes the default
        // branch, which does the same.
        switch (index) {
            case 0:
                List list = ResellerScreensKt.planOptions;
                mutableState.setValue(revendedorCuenta);
                return unit;
            case 1:
                List list2 = ResellerScreensKt.planOptions;
                mutableState.setValue(revendedorCuenta);
                return unit;
            default:
                List list3 = ResellerScreensKt.planOptions;
                mutableState.setValue(revendedorCuenta);
                return unit;
        }
    }
}
