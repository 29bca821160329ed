// Stands for an R8-merged class of the material icons (material-icons-extended): downloadedIcon is Icons.Filled.DownloadDone,
// the one member its caller (DownloadButtonContent's Descargado) reads.
package app.ui.result;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadDoneKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ResultKt {
    private ResultKt() {
    }

    public static ImageVector downloadedIcon() {
        return DownloadDoneKt.getDownloadDone(Icons.Filled.INSTANCE);
    }
}
