// Stands for an R8-merged class. Compose UI member: c = the lazily built Filled.CloudOff ImageVector cache
// (material-icons `_cloudOff`). Other members belong to other slices.
package h4;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {
    }

    public static ImageVector c;
}
