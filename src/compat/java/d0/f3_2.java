// Stands for the same R8-merged androidx.compose.material3 ButtonKt + IconButtonKt + DividerKt as player.f3_2, reached
// under this second name: g = HorizontalDivider(modifier, thickness, color) with the caller's Composer, $changed and
// $default (bit 0 = modifier, 1 = thickness, 2 = color), handed on to the real composable.
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compat.compose.ComposeBridge;

public final class f3_2 {
    private f3_2() {
    }

    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        ComposeBridge.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
