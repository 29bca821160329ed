/*
 * One cached ComposableLambda, built with q0.d_2 around OutlinedButtonContent.INSTANCE.
 */
package app.offline.ui;

public abstract class FeatureLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda featureLambda =
            new q0.d_2(OutlinedButtonContent.INSTANCE, false, 1098549178);
}
