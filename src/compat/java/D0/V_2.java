// Stands for androidx.compose.ui.graphics.SolidColor(color) (its constructor takes a value class, so Java cannot call it):
// holds the real SolidColor in `brush`; the icon builders (J0.e_2.a) hand that on.
package D0;

import androidx.compose.ui.graphics.SolidColor;

public final class V_2 {
    public final SolidColor brush;

    public V_2(long color) {
        this.brush = compat.compose.ComposeBridge.solidColor(color);
    }
}
