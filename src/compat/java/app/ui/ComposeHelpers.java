// Stands for an R8-merged class of the material icons (material-icons-extended): getSkipNextIcon is Icons.Filled.SkipNext
// (LibraryScreenContent's Siguiente), getDownloadIcon is Icons.Filled.Download (DownloadButtonContent's season Descargar).
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static ImageVector getSkipNextIcon() {
        return SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
    }

    public static ImageVector getDownloadIcon() {
        return DownloadKt.getDownload(Icons.Filled.INSTANCE);
    }
}
