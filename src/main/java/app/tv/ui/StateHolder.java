/*
 * Keeps one static mutable flow of the focused TvFocusedEntry and a read-only view of it for
 * collectors.
 */
package app.tv.ui;

public abstract class StateHolder
{

    public static final kotlinx.coroutines.flow.MutableStateFlow state = A9.m_2.c(new TvFocusedEntry());
    public static final kotlinx.coroutines.flow.StateFlow stateFlow;

    public StateHolder()
    {
    }

    /**
     * StateFlow ignores a value equal to the current one, so collectors are notified only on a
     * change.
     */
    public static void setState(TvFocusedEntry tvfocusedentry)
    {
        state.getClass();
        state.setValue(tvfocusedentry);
    }

    static 
    {
        stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }
}
