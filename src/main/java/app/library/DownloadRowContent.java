/*
 * Holds the arguments for one download row and, on each invoke, passes them with the given
 * Composer to DownloadComponents.DownloadRow, returning Unit.INSTANCE; changedArg is not read.
 */
package app.library;

import androidx.compose.runtime.Composer;

import b0.DownloadComponents;

import com.branodor.features.offline.data.model.DownloadModel;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class DownloadRowContent implements kotlin.jvm.functions.Function2 {
    public final DownloadModel download;
    /**
     * The three booleans are forwarded in constructor order: isSelected, isPlaying, isDownloaded.
     * Swapping them at a call site still compiles, so the order has to be kept by hand.
     */
    public final boolean isSelected;
    public final boolean isPlaying;
    public final boolean isDownloaded;
    public final Function0 onPlay;
    public final Function0 onRemove;
    public final Modifier style;

    public DownloadRowContent(DownloadModel download, boolean isSelected, boolean isPlaying, boolean isDownloaded, Function0 onPlay, Function0 onRemove, Modifier style, int flags) {
        this.download = download;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.isDownloaded = isDownloaded;
        this.onPlay = onPlay;
        this.onRemove = onRemove;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed value is always g0.r.H(1), whatever changedArg holds.
        int changedBits = g0.r.H(1);
        DownloadModel downloadModel = this.download;
        Function0 onRemove = this.onRemove;
        Modifier style = this.style;
        DownloadComponents.DownloadRow(downloadModel, this.isSelected, this.isPlaying, this.isDownloaded, this.onPlay, onRemove, style, composer, changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
