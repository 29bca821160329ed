/*
 * Builds once, at class load, a table from DownloadStatus ordinal to case numbers 1 through 6 for
 * six statuses. Its numbering differs from CompactDownloadStatusSwitchMap, where COMPLETED is 1
 * rather than 3.
 */
package app.offline.ui;

import com.branodor.features.offline.data.model.DownloadStatus;

/** Maps each download status to the case index used by switch statements. */
public abstract class DownloadStatusSwitchMap {
    public static final int[] $SwitchMap$com$branodor$features$offline$data$model$DownloadStatus;

    static {
        // Sized to the enum's length so every ordinal is in range; slots not assigned below stay
        // 0.
        int[] map = new int[DownloadStatus.values().length];
        // A NoSuchFieldError for a status absent at runtime is swallowed, leaving that entry
        // unset.
        try {
            map[DownloadStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.DOWNLOADING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branodor$features$offline$data$model$DownloadStatus = map;
    }
}
