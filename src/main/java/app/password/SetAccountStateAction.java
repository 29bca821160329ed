/*
 * No-argument action that stores the captured RevendedorCuenta into the captured MutableState when
 * invoked. Index 0, index 1 and any other value each take a branch that performs the same
 * setValue, so index does not change the outcome.
 */
package app.password;

import com.branodor.features.auth.data.model.RevendedorCuenta;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class SetAccountStateAction implements Function0 {
    public final int index;
    public final RevendedorCuenta account;
    public final MutableState state;

    public SetAccountStateAction(RevendedorCuenta revendedorCuenta, MutableState mutableState, int i) {
        this.index = i;
        this.account = revendedorCuenta;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RevendedorCuenta revendedorCuenta = account;
        MutableState mutableState = state;
        switch (index) {
            case 0:
                List list = ResellerScreensKt.planOptions;
                // Setting the same account object again still calls setValue; whether readers are
                // notified depends on the state's equality policy.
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
