// Stands for androidx.compose.ui.draw.ClipKt: b = Modifier.clip(shape).
package A0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class j_2 {
    private j_2() {
    }

    /**
     * Hands straight to Modifier.clip, so content drawn by this chain is cut to the shape's
     * outline.
     */
    public static Modifier b(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
