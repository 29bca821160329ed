// Stands for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as the minified code calls
// it: a(composer) = LocalViewModelStoreOwner.current (the @Composable getter, called with its composer).
package q2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class a_2 {
    private a_2() {}

    /** LocalViewModelStoreOwner.current */
    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
