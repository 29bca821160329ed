/*
 * Wraps the given int in a StateValue, held by the MutableState from r.y.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;
import g0.r;

public final class StateHolder implements StateSource {

    public final MutableState state;

    public StateHolder(int value) {
        this.state = r.y(new StateValue(value));
    }
}
