// Stands for an R8-merged class of the material icons (material-icons-core): getArrowBackIcon is
// Icons.AutoMirrored.Filled.ArrowBack, the one member its caller (LibraryScreenContent) reads.
package app.ui.helpers;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AppScreensKt {
    private AppScreensKt() {
    }

    public static ImageVector getArrowBackIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
