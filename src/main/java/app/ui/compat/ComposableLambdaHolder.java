/*
 * Creates three ComposableLambda constants at class initialization, each with its own fixed
 * integer. primaryLambda wraps UpdateDialogButton.updateButton, secondaryLambda wraps
 * UpdateDialogButton.notNowButton and updateLambda wraps UpdateNoticeLambda.INSTANCE.
 * ToggleComposableLambda passes primaryLambda or secondaryLambda to f3_2.p.
 */
package app.ui.compat;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda updateLambda;

    static {
        UpdateDialogButton updateDialogButton = UpdateDialogButton.updateButton;
        primaryLambda = new q0.d_2(updateDialogButton, false, 841750202);
        UpdateDialogButton updateDialogButton2 = UpdateDialogButton.notNowButton;
        secondaryLambda = new q0.d_2(updateDialogButton2, false, 412091896);
        UpdateNoticeLambda updateNoticeLambda = UpdateNoticeLambda.INSTANCE;
        updateLambda = new q0.d_2(updateNoticeLambda, false, 537247635);
    }
}
