package app.rewards;

/**
 * Class init creates every wrapper once. lambdaBackButtonAlt and lambdaNoticeText use ids 3 and 5,
 * and id 5 reaches the default branch.
 */
public abstract class RewardsDialogSingletons {
    public static final q0.d_2 lambdaPayButton;
    public static final q0.d_2 lambdaBackButtonAlt;
    public static final q0.d_2 lambdaPayNote;
    public static final q0.d_2 lambdaNoticeText;
    public static final q0.d_2 lambdaCancelText;
    public static final q0.d_2 lambdaCloseButton;

    static {
        q0.d_2 lambda = new q0.d_2(RewardsLabelLambda.payButton, false, 2031793978);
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
