// Stands for an R8-merged class (app composables and helpers with library code, out of the build with their callers);
// the one member a built caller (LibraryScreenContent) reads is getArrowBackIcon, the material icon
// Icons.AutoMirrored.Filled.ArrowBack (material-icons-core).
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
