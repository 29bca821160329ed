/*
 * Forwards each input to the f.h_2 kept in the holder's field a.
 */
package d;

import kotlin.Unit;

public final class i_2 extends f.c_2 {

    public final a_2 a;

    public i_2(a_2 holder) {
        a = holder;
    }

    @Override
    public final void a(Object input) {
        // The field is read at call time, so a launcher set after construction is used; if it is
        // still null the call throws.
        f.h_2 launcher = a.a;
        Unit result;
        if (launcher != null) {
            launcher.a(input);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
