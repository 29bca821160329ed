package app.rewards;

/**
 * Static holder of four composable lambdas created once when the class initializes, each wrapping
 * a shared renderer from RewardsTextLambdas or RewardsLabelLambda in q0.d_2 with its own fixed int
 * key and false as the second argument, so callers share one instance instead of building a new
 * one.
 */
public abstract class RewardsButtonSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaTitle;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaPoints;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaBack;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaRewardsTitle;

    static {
        androidx.compose.runtime.internal.ComposableLambda lambda = new q0.d_2(RewardsTextLambdas.TITLE, false, -261055573);
        lambdaTitle = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.POINTS, false, -166382082);
        lambdaPoints = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.BACK, false, -888093209);
        lambdaBack = lambda;
        lambda = new q0.d_2(RewardsLabelLambda.rewardsTitle, false, -2083284531);
        lambdaRewardsTitle = lambda;
    }
}
