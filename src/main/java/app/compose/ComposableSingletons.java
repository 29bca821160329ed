package app.compose;

public abstract class ComposableSingletons {
  public static final q0.d_2 firstLambda;
  public static final q0.d_2 secondLambda;

  static {
    q0.d_2 lambda = new q0.d_2(ComposeContentLambda.firstContent, false, -1772960620);
    firstLambda = lambda;
    secondLambda = new q0.d_2(ComposeContentLambda.secondContent, false, -1844574591);
  }
}
