/*
 * Holds one composable lambda, built once in the static initializer by passing
 * StopButton.INSTANCE, false and a fixed key to q0.d_2.
 */
package app.livetv.ui;

public abstract class PlayerStyles {
    public static final androidx.compose.runtime.internal.ComposableLambda stopStyle;

    static {
        StopButton instance = StopButton.INSTANCE;
        stopStyle = new q0.d_2(instance, false, -282405676);
    }
}
