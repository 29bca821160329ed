// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: a(size dp) = RoundedCornerShape(size),
// a (field) = CircleShape.
package L;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class f_2 {
    private f_2() {
    }

    /**
     * Built once when the class loads and shared by every caller; Java allows this field to share
     * the name a with the methods below.
     */
    public static final RoundedCornerShape a = RoundedCornerShapeKt.getCircleShape();

    public static RoundedCornerShape a(float size) {
        return compat.compose.ComposeBridge.roundedCornerShape(size);
    }

    /**
     * The int size is widened to float, so a(8) and a(8f) reach the same bridge call.
     */
    public static RoundedCornerShape a(int size) {
        return compat.compose.ComposeBridge.roundedCornerShape((float) size);
    }
}
