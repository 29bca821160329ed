// Stands for an R8-merged class. Icon member (material-icons-extended getter): y = Icons.Filled.Forward10.
// Other members belong to other slices.
package O9;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Forward10Kt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class l {
    private l() {
    }

    public static ImageVector y() {
        return Forward10Kt.getForward10(Icons.Filled.INSTANCE);
    }
}
