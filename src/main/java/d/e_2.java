package d;

import c.s_2;

import runtime.state.a0;

/**
 * Back callback that invokes the handler currently held in [d] when back is pressed.
 */
public final class e_2 extends s_2 {

    public final a0 d;

    public e_2(boolean enabled, a0 onBackState) {
        super(enabled);
        d = onBackState;
    }

    /**
     * The handler is read at press time, so later state updates take effect.
     */
    @Override
    public final void b() {
        ((g8.a_2) d.getValue()).invoke();
    }
}
