/*
 * Cached ComposableLambda objects built with q0.d_2: seriesFirstLambda wraps the kind 2 downloaded
 * icon, and seriesSecondLambda wraps the kind 3 download icon.
 */
package app.offline.ui;

public abstract class SeriesLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda seriesFirstLambda =
            new q0.d_2(DownloadButtonContent.downloadedSeries, false, -1850008149);

    public static final androidx.compose.runtime.internal.ComposableLambda seriesSecondLambda =
            new q0.d_2(DownloadButtonContent.downloadSeries, false, 702151456);
}
