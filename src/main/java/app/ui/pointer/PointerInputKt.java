package app.ui.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.collections.EmptyList;
import androidx.compose.ui.Modifier;

public abstract class PointerInputKt {
    /**
     * Has an empty change list and a null second value. PointerInputModifierNode uses it as its
     * starting lastInitialEvent.
     */
    public static final PointerEvent EmptyPointerEvent = new PointerEvent(EmptyList.INSTANCE, null);

    public static final Modifier pointerInput(Modifier modifier, Object obj, PointerInputEventHandler pointerInputEventHandler) {
        // Wraps the key, a null second key, the handler and the number 6 in a FragmentManagerRef,
        // then chains it onto the modifier through f.
        return modifier.f(new FragmentManagerRef(obj, null, pointerInputEventHandler, 6));
    }
}
