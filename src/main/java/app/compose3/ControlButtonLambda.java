/*
 * Captures the arguments of one androidx.leanback.transition.k.h call so that the call can be
 * replayed later. Given a Composer, invoke makes the call again with the stored icon, label, size
 * and click handlers.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ControlButtonLambda implements Function2 {

    public final ImageVector icon;
    public final String label;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * These are the caller's changed flags, kept as they were at capture time and adjusted only
     * when invoke runs.
     */
    public final int changedFlags;

    public ControlButtonLambda(ImageVector icon, String label, float width, float height,
                        Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.icon = icon;
        this.label = label;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so for example flags of 6 become 7.
        int i = changedFlags | 1;
        // The arguments must stay in the order k.h declares them; the two Function0 handlers share
        // one type, so swapping them would still compile.
        androidx.leanback.transition.k.h(icon, label, width, height, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
