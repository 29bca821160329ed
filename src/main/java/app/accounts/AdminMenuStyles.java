/*
 * Builds seven static ComposableLambda fields at class initialization, each wrapping a shared
 * AdminLabelContent or AdminIconLambda instance in q0.d_2 with false and its own fixed integer.
 */
package app.accounts;

/**
 * Composable lambdas for the account list screen and its dialogs.
 */
public abstract class AdminMenuStyles {

    /**
     * Wraps the code-12 instance, which is the default branch of AdminLabelContent.invoke.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda directvTitleStyle =
            new q0.d_2(
                    AdminLabelContent.directvTitle, false, 1577326099);

    public static final androidx.compose.runtime.internal.ComposableLambda cancelStyle =
            new q0.d_2(
                    AdminLabelContent.cancelLabel, false, -620398221);

    public static final androidx.compose.runtime.internal.ComposableLambda reloadStyle =
            new q0.d_2(
                    AdminLabelContent.reloadListLabel, false, -510267930);

    public static final androidx.compose.runtime.internal.ComposableLambda errorStyle =
            new q0.d_2(
                    AdminLabelContent.errorLabel, false, -1095309727);

    /**
     * DismissStateLambda passes topBarStyle with the dismissJustRefreshed action.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda topBarStyle =
            new q0.d_2(
                    AdminIconLambda.topBarIcon, false, -267055);

    public static final androidx.compose.runtime.internal.ComposableLambda refreshOkStyle =
            new q0.d_2(
                    AdminLabelContent.refreshOkLabel, false, -1544635816);

    /**
     * DismissStateLambda passes refreshStyle with the dismissError action, so this content
     * accompanies the error dismissal.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda refreshStyle =
            new q0.d_2(
                    AdminIconLambda.refreshIcon, false, 1395680026);
}
