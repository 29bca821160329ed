// Stands for androidx.compose.ui.text.font.FontWeight.Companion (R8 names in declaration order of the named weights):
// o = Thin, p = ExtraLight, q = Light, r = Normal, s = Medium, t = SemiBold, u = Bold.
package l1;

import androidx.compose.ui.text.font.FontWeight;

public final class k {
    private k() {
    }

    public static final FontWeight o = FontWeight.Companion.getThin();
    public static final FontWeight p = FontWeight.Companion.getExtraLight();
    public static final FontWeight q = FontWeight.Companion.getLight();
    public static final FontWeight r = FontWeight.Companion.getNormal();
    public static final FontWeight s = FontWeight.Companion.getMedium();
    public static final FontWeight t = FontWeight.Companion.getSemiBold();
    public static final FontWeight u = FontWeight.Companion.getBold();
}
