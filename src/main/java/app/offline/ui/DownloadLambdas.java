/*
 * Cached ComposableLambda objects built with q0.d_2: downloadedLambda wraps the kind 1 episode
 * download icon, and downloadLambda wraps the kind 0 downloaded icon.
 */
package app.offline.ui;

public abstract class DownloadLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda downloadedLambda = new q0.d_2(
            DownloadButtonContent.downloadEpisode, false, 165267675);

    public static final androidx.compose.runtime.internal.ComposableLambda downloadLambda = new q0.d_2(
            DownloadButtonContent.downloadedEpisode, false, -241346431);
}
