/*
 * Holds one shared lambda built once from ErrorButtonsContent.ONE.
 */
package app.compose3;

public abstract class ComposableKeyOne {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaOne = new q0.d_2(ErrorButtonsContent.ONE, false, 343326317);
}
