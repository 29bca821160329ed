package app.rewards;

/**
 * Static holder of six composable lambdas built once when the class initializes. Each pairs one
 * shared renderer, taken from RewardsLabelLambda (payButton, backButtonAlt, noticeText) or
 * RewardsTextLambdas (PAY_NOTE, CANCEL_TEXT, CLOSE_BUTTON), with q0.d_2, a fixed int key and false
 * as the second argument. Callers reuse these fields, so the same instance reaches every
 * composition that reads them.
 */
public abstract class RewardsDialogSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaPayButton;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaBackButtonAlt;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaPayNote;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaNoticeText;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaCancelText;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaCloseButton;

    static {
        androidx.compose.runtime.internal.ComposableLambda lambda = new q0.d_2(RewardsLabelLambda.payButton, false, 2031793978);
        lambdaPayButton = lambda;
        lambda = new q0.d_2(RewardsLabelLambda.backButtonAlt, false, 100362906);
        lambdaBackButtonAlt = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.PAY_NOTE, false, 343834150);
        lambdaPayNote = lambda;
        lambda = new q0.d_2(RewardsLabelLambda.noticeText, false, 24927969);
        lambdaNoticeText = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.CANCEL_TEXT, false, -1620353425);
        lambdaCancelText = lambda;
        lambda = new q0.d_2(RewardsTextLambdas.CLOSE_BUTTON, false, -324262016);
        lambdaCloseButton = lambda;
    }
}
