/*
 * Captures everything one download card needs and replays it into DownloadComponents.DownloadCard,
 * together with the given Composer, each time this Function2 is invoked. The captured values never
 * change after construction, so every call forwards the same arguments and returns Unit.INSTANCE.
 */
package app.library;

import androidx.compose.runtime.Composer;

import b0.DownloadComponents;

import com.branodor.features.offline.data.model.DownloadModel;
import kotlin.jvm.functions.Function0;

public final class DownloadItemContent implements kotlin.jvm.functions.Function2 {
    public final DownloadModel download;
    public final boolean isEnabled;
    public final boolean isActive;
    /**
     * Both byte counts reach DownloadCard exactly as they were given to the constructor.
     */
    public final long totalBytes;
    public final long downloadedBytes;
    public final Function0 onPlay;
    public final Function0 onRemove;
    public final Function0 onDetails;
    public final Function0 onRetry;
    public final kotlin.jvm.functions.Function1 modifier;

    public DownloadItemContent(DownloadModel download, boolean isEnabled, boolean isActive, long totalBytes, long downloadedBytes, Function0 onPlay, Function0 onRemove, Function0 onDetails, Function0 onRetry, kotlin.jvm.functions.Function1 modifier, int flags) {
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
        Composer composer = (Composer) composerArg;
        // invoke reads neither changedArg nor any stored flags. The changed value it hands on is
        // always g0.r.H(1), so every call is forwarded the same way.
        int changedBits = g0.r.H(1);
        Function0 onRetry = this.onRetry;
        DownloadComponents.DownloadCard(this.download, this.isEnabled, this.isActive, this.totalBytes, this.downloadedBytes, this.onPlay, this.onRemove, this.onDetails, onRetry, this.modifier, composer, changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
