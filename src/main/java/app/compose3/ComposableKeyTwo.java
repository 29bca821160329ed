/*
 * Holds one shared lambda built once from ErrorButtonsContent.TWO.
 */
package app.compose3;

public abstract class ComposableKeyTwo {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaTwo = new q0.d_2(ErrorButtonsContent.TWO, false, 205518683);
}
