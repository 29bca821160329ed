package app.rewards;

/**
 * Static holder of eleven composable lambdas created once at class initialization and shared by
 * every composition that reads them. pointsLabel and backButton come from RewardsLabelLambda; the
 * other nine, DISCOUNT_INFO, CONFIRM_BUTTON, CANCEL_BUTTON, WARNING, PROGRESS, FOOTER, DIVIDER,
 * ICON and SUMMARY, come from RewardsTextLambdas. Each is wrapped in q0.d_2 with its own fixed int
 * key and false as the second argument, and the backButton instance here is a different
 * RewardsLabelLambda from the backButtonAlt held by RewardsDialogSingletons.
 */
public abstract class RewardsScreenSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaPointsLabel;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaBackButton;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaDiscountInfo;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaConfirmButton;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaCancelButton;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaWarning;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaProgress;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFooter;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaDivider;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSummary;

    static {
        androidx.compose.runtime.internal.ComposableLambda lambda = new q0.d_2(RewardsLabelLambda.pointsLabel, false, -1612490106);
        lambdaPointsLabel = lambda;
        lambda = new q0.d_2(RewardsLabelLambda.backButton, false, 1401116134);
        lambdaBackButton = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.DISCOUNT_INFO, false, -316725423);
        lambdaDiscountInfo = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.CONFIRM_BUTTON, false, 876179701);
        lambdaConfirmButton = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.CANCEL_BUTTON, false, -1491683704);
        lambdaCancelButton = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.WARNING, false, -1207993078);
        lambdaWarning = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.PROGRESS, false, -962185204);
        lambdaProgress = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.FOOTER, false, -46088907);
        lambdaFooter = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.DIVIDER, false, 1005878659);
        lambdaDivider = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.ICON, false, -262960084);
        lambdaIcon = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.SUMMARY, false, -94527295);
        lambdaSummary = lambda;
    }
}
