// Stands for androidx.hilt.navigation.compose.HiltViewModelKt as the minified code calls it:
// p(owner, composer) = createHiltViewModelFactory(owner) (the @Composable half of hiltViewModel()).
package a6;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class u_2 {
    private u_2() {
    }

    public static ViewModelProvider.Factory p(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
