// Stands for R8-merged androidx.compose.ui.graphics ColorKt + RectangleShapeKt: d = Color(Long), c = Color(Int),
// b = RectangleShape.
package D0;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class C_2 {
    private C_2() {
    }

    public static final Shape b = RectangleShapeKt.getRectangleShape();

    public static long d(long color) {
        return ColorKt.Color(color);
    }

    public static long c(int color) {
        return ColorKt.Color(color);
    }
}
