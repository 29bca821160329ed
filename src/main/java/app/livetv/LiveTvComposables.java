/*
 * Two static lambdas built once at class load; variant 0 of ScreenContentLambda draws
 * entendidoButton, and liveTvTitle wraps LiveTvTitleContent.
 */
package app.livetv;

public abstract class LiveTvComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda entendidoButton = new q0.d_2(EntendidoButtonContent.INSTANCE, false, -427383954);
    public static final androidx.compose.runtime.internal.ComposableLambda liveTvTitle = new q0.d_2(LiveTvTitleContent.INSTANCE, false, 204402631);
}
