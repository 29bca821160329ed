package d;

import runtime.state.v_2;

public abstract class g_2 {

    public static final v_2 a;

    static {
        b_2 defaultFactory = b_2.r;
        // Built once at class load and shared by every user.
        a = new v_2(defaultFactory);
    }
}
