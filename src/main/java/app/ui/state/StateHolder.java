package app.ui.state;

import runtime.state.j0_2;
import runtime.state.r;

/**
 * Holds one state object, built from the given int when the holder is created.
 */
public final class StateHolder implements StateSource {

    public final j0_2 state;

    public StateHolder(int value) {
        this.state = r.y(new StateValue(value));
    }
}
