/*
 * Builds two shared ComposableLambda values at class initialization, one around
 * PlayerIcons.stopIcon and one around PlayerIcons.nextIcon.
 */
package app.player.ui2;

public abstract class ControlLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda nextLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda stopLambda;

    static {
        PlayerIcons playerIcons = PlayerIcons.stopIcon;
        stopLambda = new q0.d_2(playerIcons, false, 1713365718);
        nextLambda = new q0.d_2(PlayerIcons.nextIcon, false, 652513855);
    }
}
