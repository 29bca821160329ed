package app.library;

import b0.DownloadComponents;

import com.branodor.features.offline.data.model.DownloadModel;

/**
 * Holds every DownloadCard argument so the same call can be replayed through invoke. Argument
 * order must match DownloadCard's parameter list exactly.
 */
public final class DownloadItemContent implements g8.n_2 {
    public final DownloadModel download;
    public final boolean isEnabled;
    public final boolean isActive;
    public final long totalBytes;
    public final long downloadedBytes;
    public final g8.a_2 onPlay;
    public final g8.a_2 onRemove;
    public final g8.a_2 onDetails;
    public final g8.a_2 onRetry;
    public final g8.k modifier;

    public DownloadItemContent(DownloadModel download, boolean isEnabled, boolean isActive, long totalBytes, long downloadedBytes, g8.a_2 onPlay, g8.a_2 onRemove, g8.a_2 onDetails, g8.a_2 onRetry, g8.k modifier, int flags) {
        this.download = download;
        this.isEnabled = isEnabled;
        this.isActive = isActive;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.onPlay = onPlay;
        this.onRemove = onRemove;
        this.onDetails = onDetails;
        this.onRetry = onRetry;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        // changedArg is ignored, and g0.r.H(1) is always passed.
        int changedBits = g0.r.H(1);
        g8.a_2 onRetry = this.onRetry;
        DownloadComponents.DownloadCard(this.download, this.isEnabled, this.isActive, this.totalBytes, this.downloadedBytes, this.onPlay, this.onRemove, this.onDetails, onRetry, this.modifier, composer, changedBits);
        return S7.r.a;
    }
}
