package app.tv.ui;

public abstract class StateHolder
{

    /**
     * Shared focused-entry state, starting from an empty entry. It must be declared before the
     * static block that wraps it.
     */
    public static final A9.c0_2 state = A9.m_2.c(new TvFocusedEntry(null, null, null, null, null, false, false, null, 0xff));
    public static final A9.M_2 stateFlow;

    public StateHolder()
    {
    }

    public static void setState(TvFocusedEntry tvfocusedentry)
    {
        state.getClass();
        state.i(null, tvfocusedentry);
    }

    static 
    {
        // Read-only view over state. Writes go through setState.
        stateFlow = new A9.M_2(state);
    }
}
