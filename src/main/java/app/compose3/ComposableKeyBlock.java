/*
 * Holds five shared ComposableLambda objects, each built once when the class loads from one
 * ErrorButtonsContent value, the flag false and a fixed integer, so every caller reuses the same
 * instance instead of building a new one.
 */
package app.compose3;

public abstract class ComposableKeyBlock {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaA = new q0.d_2(ErrorButtonsContent.A, false, 397156509);
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaB = new q0.d_2(ErrorButtonsContent.B, false, -302780141);
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaC = new q0.d_2(ErrorButtonsContent.C, false, -350799798);
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaD = new q0.d_2(ErrorButtonsContent.D, false, -2068260100);
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaE = new q0.d_2(ErrorButtonsContent.E, false, 1672739073);
}
