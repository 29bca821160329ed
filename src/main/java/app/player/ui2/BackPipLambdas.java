/*
 * Holds two shared ComposableLambda values, each wrapping a PlayerIcons instance, created once
 * when the class initializes.
 */
package app.player.ui2;

public abstract class BackPipLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda backLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda pipLambda;

    static {
        backLambda = new q0.d_2(PlayerIcons.backIcon, false, -2127673048);
        pipLambda = new q0.d_2(PlayerIcons.pipIcon, false, 2057674143);
    }
}
