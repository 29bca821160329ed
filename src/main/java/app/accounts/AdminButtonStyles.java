package app.accounts;

/**
 * Composable lambdas for the admin title and the back icon.
 */
public abstract class AdminButtonStyles {

    // "Administración" title

    public static final androidx.compose.runtime.internal.ComposableLambda adminTitleStyle =
            new q0.d_2(
                    AdminLabelContent.adminTitle, false, -1170927674);

    // Back arrow icon

    public static final androidx.compose.runtime.internal.ComposableLambda backStyle =
            new q0.d_2(
                    AdminLabelContent.backLabel, false, 1192608550);
}
