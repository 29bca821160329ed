// Stands for an R8-merged class. Icon members (material-icons-extended getters): z = Icons.Filled.Subtitles,
// x = Icons.Filled.Replay10. Other members belong to other slices.
package O9;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Replay10Kt;
import androidx.compose.material.icons.filled.SubtitlesKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class d_2 {
    private d_2() {
    }

    public static ImageVector z() {
        return SubtitlesKt.getSubtitles(Icons.Filled.INSTANCE);
    }

    public static ImageVector x() {
        return Replay10Kt.getReplay10(Icons.Filled.INSTANCE);
    }
}
