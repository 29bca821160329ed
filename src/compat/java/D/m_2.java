// Stands for androidx.compose.foundation.layout.Arrangement (R8 names): a = Start, b = End, c = Top, d = Bottom,
// e = Center, h = spacedBy(space in dp).
package D;

import androidx.compose.foundation.layout.Arrangement;

public final class m_2 {
    private m_2() {
    }

    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getBottom();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();

    public static Arrangement.HorizontalOrVertical h(float space) {
        return compat.compose.ComposeBridge.spacedBy(space);
    }

    public static Arrangement.HorizontalOrVertical h(int space) {
        return compat.compose.ComposeBridge.spacedBy((float) space);
    }
}
