/*
 * Holds shared composable lambdas, built once in the static initializer and reused by every
 * caller. Each wraps one content function together with false and a fixed integer. Field names do
 * not always match what they wrap: pipOverlay shows the account-in-use text, castOverlay the
 * session-limit prompt and sessionDialog the still-watching question from SessionDialogContent;
 * the rest wrap PlayerScreenContent entries of matching name.
 */
package app.player.ui;

public abstract class PlayerComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda bufferingOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda castOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda controlsOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda errorOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda loadingOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda pipOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda qualityOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda seekOverlay;
    public static final androidx.compose.runtime.internal.ComposableLambda sessionDialog;
    public static final androidx.compose.runtime.internal.ComposableLambda subtitleOverlay;

    static {
        // Renaming a field does not change what it shows; only the content argument decides that.
        controlsOverlay = new q0.d_2(PlayerScreenContent.CONTROLS, false, 2007671796);
        seekOverlay = new q0.d_2(PlayerScreenContent.SEEK, false, -780240777);
        loadingOverlay = new q0.d_2(PlayerScreenContent.LOADING, false, 1102582931);
        errorOverlay = new q0.d_2(PlayerScreenContent.ERROR, false, -741052779);
        pipOverlay = new q0.d_2(SessionDialogContent.INSTANCE, false, -1148896230);
        castOverlay = new q0.d_2(SessionDialogContent.SESSION_LIMIT, false, 76769563);
        qualityOverlay = new q0.d_2(PlayerScreenContent.QUALITY, false, -702920364);
        subtitleOverlay = new q0.d_2(PlayerScreenContent.SUBTITLE, false, 1748411222);
        sessionDialog = new q0.d_2(SessionDialogContent.STILL_WATCHING, false, 1340567771);
        bufferingOverlay = new q0.d_2(PlayerScreenContent.BUFFERING, false, 1389910292);
    }
}
