/*
 * Stores the captured string into the captured MutableState when invoked. Index 0 and every other
 * index take separate branches that do the same setValue, so the result never depends on index.
 */
package app.password;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class SetStringStateAction implements Function0 {
    public final int index;
    public final String value;
    public final MutableState state;

    public SetStringStateAction(String str, MutableState mutableState, int i) {
        this.index = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = value;
        MutableState mutableState = state;
        switch (index) {
            case 0:
                List list = ResellerScreensKt.planOptions;
                // The string is fixed at construction, so repeated invocations write the same
                // value each time.
                mutableState.setValue(str);
                return unit;
            default:
                List list2 = ResellerScreensKt.planOptions;
                mutableState.setValue(str);
                return unit;
        }
    }
}
