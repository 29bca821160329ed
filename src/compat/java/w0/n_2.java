// Stands for androidx.compose.ui.Modifier.Companion: p = the companion instance (the empty Modifier).
package w0;

import androidx.compose.ui.Modifier;

public final class n_2 {
    private n_2() {
    }

    public static final Modifier.Companion p = Modifier.Companion;
}
