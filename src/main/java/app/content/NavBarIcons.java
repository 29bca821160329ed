/*
 * Wraps each shared NavBarIconComposable instance in a q0.d_2 once, in the static initializer. The
 * results are exposed as ComposableLambda constants, each built with false and its own distinct
 * integer.
 */
package app.content;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class NavBarIcons {
    /**
     * Assigned once, when the class is initialized, and never replaced.
     */
    public static final ComposableLambda menuComposable;
    public static final ComposableLambda messagesComposable;
    public static final ComposableLambda searchComposable;

    static {
        NavBarIconComposable navBarIconComposable = NavBarIconComposable.MENU;
        menuComposable = new q0.d_2(navBarIconComposable, false, -1525334021);
        NavBarIconComposable navBarIconComposable2 = NavBarIconComposable.MESSAGES;
        messagesComposable = new q0.d_2(navBarIconComposable2, false, -1880345391);
        NavBarIconComposable navBarIconComposable3 = NavBarIconComposable.SEARCH;
        searchComposable = new q0.d_2(navBarIconComposable3, false, 982960023);
    }
}
