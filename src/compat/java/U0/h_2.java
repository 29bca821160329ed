// Stands for androidx.compose.ui.layout.ContentScale.Companion (R8 names in declaration order): a = Crop, b = Fit.
package U0;

import androidx.compose.ui.layout.ContentScale;

public final class h_2 {
    private h_2() {
    }

    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();
}
