// Stands for androidx.compose.ui.graphics.vector.VectorKt: a = DefaultFillType (PathFillType as its int).
package J0;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class H_2 {
    private H_2() {
    }

    public static final int a = VectorKt.getDefaultFillType();
}
