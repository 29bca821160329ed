// Stands for an R8-merged class of the material icons (material-icons-extended): getEpisodeDownloadIcon is
// Icons.Outlined.Download, the one member its caller (DownloadButtonContent, an episode's download button) reads.
package app.net.tls;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DownloadKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DownloadIcons {
    private DownloadIcons() {
    }

    public static ImageVector getEpisodeDownloadIcon() {
        return DownloadKt.getDownload(Icons.Outlined.INSTANCE);
    }
}
