// Stands for an R8-merged class. Compose UI member: c = the lazily built Filled.CloudOff ImageVector cache
// (material-icons `_cloudOff`), e = the Filled.PictureInPicture cache (`_pictureInPicture`), B = Icons.Filled.Hd
// (material-icons-extended). Other members belong to other slices.
package h4;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HdKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {
    }

    public static ImageVector c;

    public static ImageVector e;

    public static ImageVector B() {
        return HdKt.getHd(Icons.Filled.INSTANCE);
    }
}
