package app.diagnostics;

import kotlin.collections.EmptyList;

public abstract class LazyValueHolder {

    /**
     * Starts as x_2.p rather than null; volatile makes writes on one thread visible to others.
     */
    public static volatile Object sharedValue;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        sharedValue = emptyList;
    }
}
