/*
 * Builds once, at class load, a table from DownloadStatus ordinal to a case number from 1 to 4 for
 * four statuses.
 */
package app.offline.ui;

import com.branodor.features.offline.data.model.DownloadStatus;

/** Maps each download status to the case index used by switch statements. */
public abstract class CompactDownloadStatusSwitchMap {
    public static final int[] $SwitchMap$com$branodor$features$offline$data$model$DownloadStatus;

    static {
        int[] map = new int[DownloadStatus.values().length];
        // Each store is guarded so that a status missing from the enum at runtime is skipped
        // instead of failing class initialization; unset slots stay 0.
        try {
            map[DownloadStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branodor$features$offline$data$model$DownloadStatus = map;
    }
}
