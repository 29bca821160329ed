package app.library;

import b0.DownloadComponents;

import com.branodor.features.offline.data.model.DownloadModel;

/**
 * Captures DownloadRow's arguments for replay. changedArg is ignored and g0.r.H(1) is passed
 * instead.
 */
public final class DownloadRowContent implements g8.n_2 {
    public final DownloadModel download;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final boolean isDownloaded;
    public final g8.a_2 onPlay;
    public final g8.a_2 onRemove;
    public final w0.n_2 style;

    public DownloadRowContent(DownloadModel download, boolean isSelected, boolean isPlaying, boolean isDownloaded, g8.a_2 onPlay, g8.a_2 onRemove, w0.n_2 style, int flags) {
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
        g0.l composer = (g0.l) composerArg;
        int changedBits = g0.r.H(1);
        DownloadModel downloadModel = this.download;
        g8.a_2 onRemove = this.onRemove;
        w0.n_2 style = this.style;
        DownloadComponents.DownloadRow(downloadModel, this.isSelected, this.isPlaying, this.isDownloaded, this.onPlay, onRemove, style, composer, changedBits);
        return S7.r.a;
    }
}
