/*
 * Supplies a download's progress as a fraction, reading the model at each call rather than when
 * the object is built.
 */
package app.offline.ui;

import com.branodor.features.offline.data.model.DownloadModel;

import kotlin.jvm.functions.Function0;

public final class DownloadProgressFraction implements Function0 {

    public final int kind;
    public final DownloadModel model;

    public DownloadProgressFraction(DownloadModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each kind divides the percentage by 100, so 45 becomes 0.45 whichever branch
                // runs.
                return model.getProgressPercent() / 100.0f;
            case 1:
                return model.getProgressPercent() / 100.0f;
            default:
                return model.getProgressPercent() / 100.0f;
        }
    }
}
