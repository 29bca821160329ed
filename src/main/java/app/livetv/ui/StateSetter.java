/*
 * Sets a MutableState to true when a list is non-empty, as a Function0 to run later. All three
 * kinds run the same check, so kind changes nothing, and an empty list leaves the state as it was.
 */
package app.livetv.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class StateSetter implements Function0 {
    public final int kind;

    public final List items;

    public final MutableState state;

    public StateSetter(List items, MutableState state, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The emptiness check runs at invoke time on the stored list, not at construction.
                // The state is only ever set to true here and is never reset to false.
                if (!this.items.isEmpty()) {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.items.isEmpty()) {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                }
                return Unit.INSTANCE;
            default:
                if (!this.items.isEmpty()) {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                }
                return Unit.INSTANCE;
        }
    }
}
