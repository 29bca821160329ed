package app.ui.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShuffleKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The app's shared media UI helpers. Only the members that files in the build call are here: z() is
 * the icon of the "Aleatorio" (shuffle) button.
 */
public final class MediaUiKt {
    private MediaUiKt() {
    }

    public static ImageVector z() {
        return ShuffleKt.getShuffle(Icons.Filled.INSTANCE);
    }
}
