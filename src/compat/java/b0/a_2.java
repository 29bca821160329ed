// Stands for an R8-merged helper class. Members here (Compose UI part): x = TextUnitKt.getSp(Int),
// w = TextUnitKt.getSp(Double) (TextUnit as its packed long). Other members of the merged class (J = lifecycle
// viewModel(...), and app composables) belong to other slices and are added by their owners.
package b0;

import compat.compose.ComposeBridge;

public final class a_2 {
    private a_2() {
    }

    public static long x(int value) {
        return ComposeBridge.sp(value);
    }

    public static long w(double value) {
        return ComposeBridge.sp(value);
    }
}
