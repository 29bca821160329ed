// Stands for an R8-merged helper class. Members here (Compose UI part): x = TextUnitKt.getSp(Int),
// w = TextUnitKt.getSp(Double) (TextUnit as its packed long); J = lifecycle-viewmodel-compose
// viewModel(modelClass, owner, factory, extras) with its composer (key null). Other members of the merged class (app
// composables) belong to other slices and are added by their owners.
package b0;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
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

    public static <VM extends ViewModel> VM J(Class<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
