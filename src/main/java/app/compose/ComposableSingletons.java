/*
 * Holds two lambda instances, created once in the static initializer, that wrap
 * ComposeContentLambda's first and second content under fixed integer keys.
 */
package app.compose;

public abstract class ComposableSingletons {
  public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
  public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;

  static {
    androidx.compose.runtime.internal.ComposableLambda lambda = new q0.d_2(ComposeContentLambda.firstContent, false, -1772960620);
    firstLambda = lambda;
    secondLambda = new q0.d_2(ComposeContentLambda.secondContent, false, -1844574591);
  }
}
