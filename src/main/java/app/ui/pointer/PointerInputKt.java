package app.ui.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import T7.x_2;

public abstract class PointerInputKt {
    /**
     * Shared empty event, used as the initial value before any real event arrives.
     */
    public static final PointerEvent EmptyPointerEvent = new PointerEvent(x_2.p, null);

    public static final w0.q_2 pointerInput(w0.q_2 modifier, Object obj, PointerInputEventHandler pointerInputEventHandler) {
        // The second key is always null here; the handler and the single key go into the node.
        return modifier.f(new FragmentManagerRef(obj, null, pointerInputEventHandler, 6));
    }
}
