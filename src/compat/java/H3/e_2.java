// Stands for an R8-merged class. Compose UI member: h = the lazily built Filled.Stop ImageVector cache
// (material-icons `_stop`). Other members belong to other slices.
package H3;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class e_2 {
    private e_2() {
    }

    public static ImageVector h;
}
