/*
 * Holds one shared lambda built once from ErrorButtonsContent.THREE.
 */
package app.compose3;

public abstract class ComposableKeyThree {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLambdaThree = new q0.d_2(ErrorButtonsContent.THREE, false, -1637331073);
}
