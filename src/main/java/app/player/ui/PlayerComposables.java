package app.player.ui;

/**
 * Holders built once at class load and shared by all uses. pipOverlay wraps the account-in-use
 * text and castOverlay the session-limit text. Each int key is distinct.
 */
public abstract class PlayerComposables {
    public static final q0.d_2 bufferingOverlay;
    public static final q0.d_2 castOverlay;
    public static final q0.d_2 controlsOverlay;
    public static final q0.d_2 errorOverlay;
    public static final q0.d_2 loadingOverlay;
    public static final q0.d_2 pipOverlay;
    public static final q0.d_2 qualityOverlay;
    public static final q0.d_2 seekOverlay;
    public static final q0.d_2 sessionDialog;
    public static final q0.d_2 subtitleOverlay;

    static {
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
