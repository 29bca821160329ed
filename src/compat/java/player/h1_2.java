// Stands for androidx.compose.material3.IconKt: a = Icon(ImageVector, contentDescription, modifier, tint) with the
// caller's explicit Composer, $changed and $default (bit 3 = tint), handed on to the real composable.
package player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class h1_2 {
    private h1_2() {
    }

    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        compat.compose.ComposeBridge.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
