package app.diagnostics;

import T7.x_2;

public abstract class LazyValueHolder {

    /**
     * Starts as x_2.p rather than null; volatile makes writes on one thread visible to others.
     */
    public static volatile Object sharedValue;

    static {
        x_2 emptyList = x_2.p;
        sharedValue = emptyList;
    }
}
